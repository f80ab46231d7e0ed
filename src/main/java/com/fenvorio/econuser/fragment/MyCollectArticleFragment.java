/*
 * Shows the articles saved in the local news_collect table and lets the user delete one. initViews
 * builds the list, its adapter and one reusable confirmation dialog, then fills the list from the
 * table, and onResume refills it. A delete runs from the context menu to showDeleteDialog, which
 * stores selectedArticle, then to the OK button and deleteArticle, which removes the row by
 * news_id and reloads. The article list, the list view, the dialog and its buttons are
 * package-visible so the listener classes can reach them.
 */
package com.fenvorio.econuser.fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.NewsAdapter;
import com.fenvorio.econuser.bean.NewsBean;
import com.fenvorio.econuser.database.NewsCollectDao;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.EconLog;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectArticleFragment extends BaseFragment{
	PulldownListView listView;
	/**
	 * Backing list handed to the adapter. It is cleared and refilled in place and never replaced,
	 * so the adapter keeps reading the same object.
	 */
	List<NewsBean> articles;
	private NewsAdapter adapter;
	private ImageView emptyImage;
	
	Dialog deleteDialog;
	private View dialogView;
	private TextView dialogTitleView;
	private TextView dialogContentView;
	
	Button okButton;
	Button cancelButton;
	
	/**
	 * Set by showDeleteDialog and read by deleteArticle, so it holds whichever article was chosen
	 * when the dialog last opened.
	 */
	private NewsBean selectedArticle;
	
	private View.OnClickListener dialogClickListener = new ArticleDialogClickListener(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so no container applies layout parameters to the root.
		return  inflater.inflate(R.layout.fragment_mycollectariticle, null);
	}

	@Override
	protected void initViews() {
		// Views are looked up through the activity rather than the fragment's own view, so the
		// fragment's layout must already be attached when this runs.
		listView = (PulldownListView) getActivity().findViewById(R.id.collectAriticlePlvId);
		emptyImage = (ImageView) getActivity().findViewById(R.id.no_article_resultId);
		// Only pull-to-refresh is used. Load-more is off because one query returns every saved
		// row.
		listView.setPullLoadEnable(false);
		
		//对话框
		dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert, null);
		dialogTitleView = (TextView) dialogView.findViewById(R.id.dialogTitle);
		dialogContentView = (TextView) dialogView.findViewById(R.id.dialogContent);

		okButton = (Button) dialogView.findViewById(R.id.dialogOk);
		cancelButton = (Button) dialogView.findViewById(R.id.dialogCancel);
		// Built once and reused for every delete. Only selectedArticle changes between uses.
		deleteDialog = DialogFactory.createCenteredDialog(getActivity(), dialogView, R.style.zoomStyle);
		
		dialogTitleView.setText(getString(R.string.dialogTitleStr));
		dialogContentView.setText(getString(R.string.delCollectAriticleCompStr));
		
		cancelButton.setOnClickListener(dialogClickListener);
		okButton.setOnClickListener(dialogClickListener);
		
		// The list and adapter must exist before loadArticles, which fills articles and notifies
		// the adapter.
		articles = new ArrayList<NewsBean>();
		adapter = new NewsAdapter(articles, getActivity(), listView);
		listView.setAdapter(adapter);
		loadArticles();
		//事件
		listView.setPulldownListViewListener(new ArticleRefreshListener(this));
		listView.setOnItemClickListener(new ArticleItemClickListener(this));
		
		//长按
		registerForContextMenu((View) listView);
	}
	
	@Override
	public void loadData() {
		
	}

	@Override
	public void clearData() {
		
	}

	/**
	 * Ends both animations whichever gesture started them, and sets the refresh-time label to a
	 * fixed text.
	 */
	public void onRefreshComplete(PulldownListView listView) {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-reads the table on every onResume() call, so deletions made elsewhere show up here.
		loadArticles();
	}
	
	/**
	 * Rereads every row of news_collect. It clears the list, converts the cursor with
	 * NewsCollectDao.toNewsList, appends the result and closes the cursor. If the conversion
	 * yields null, the list stays empty.
	 */
	private void loadArticles() {
		if(articles != null) {
			articles.clear();
		}
		Cursor c = EconApplication.getInstance().getResourceManager()
				.query("news_collect", null, null, null, null, null, null);
		List<NewsBean> array = NewsCollectDao.toNewsList(c);
		if(array != null) {
			articles.addAll(array);
			adapter.notifyDataSetChanged();
		}
		// The cursor is closed only after toNewsList has read it.
		if(c != null) {
			c.close();
		}
		
		// Runs after the reload so that the empty image matches the fresh count.
		updateEmptyView();
	}
	
	/**
	 * Shows the empty image when articles holds zero entries and hides it when it holds one or
	 * more. The count is also written to the debug log.
	 */
	public void updateEmptyView() {
		EconLog.logDebug("-->article", articles.size()+"");
		if(articles.size() == 0) {
			emptyImage.setVisibility(View.VISIBLE);
		} else {
			emptyImage.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		 MenuInflater menuInflater =  getActivity().getMenuInflater( );
		 
		 menuInflater.inflate(R.menu.contextmenu, menu);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The menu was registered on the list view, so its info is an adapter context-menu info
		// that carries the pressed position.
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		switch (item.getItemId()) {
		case R.id.deleteSingle:
			showDeleteDialog(menuInfo);
			break;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}
	
	public void showDeleteDialog(AdapterView.AdapterContextMenuInfo menuInfo) {
		int position = menuInfo.position;
		// Same one-position shift as the item click: position 2 selects articles.get(1).
		selectedArticle = articles.get(position - 1);
		deleteDialog.show();
	}
	
	/**
	 * Deletes the news_collect rows whose news_id equals the selected article's id, closes the
	 * dialog, then rereads the table so the list and the empty image match the database.
	 */
	public void deleteArticle() {
		EconApplication.getInstance().getResourceManager().delete("news_collect", "news_id=?",
				new String[] { String.valueOf(selectedArticle.getId()) });
		deleteDialog.dismiss();
		loadArticles();
	}
}
