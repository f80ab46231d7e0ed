/*
 * Shows the signed-in user's questionnaires in a pull-down list and reacts when one has been
 * answered. initView builds the adapter over the shared questionnaires list and starts a
 * QuestionListTask for page 0, whose callback fills the list through applyQuestionnaireList. When
 * request REQUEST_QUESTIONNAIRE comes back with RESULT_OK and "1" under MYQUESTIONAIRE_KEY, a
 * toast is shown and a PushQuestionTask runs for questionnaireId. onResume clears the read flag of
 * pendingRead whenever one is set.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.MyQuestionnaireAdapter;
import com.fenvorio.econuser.bean.MyQuestionnireBean;
import com.fenvorio.econuser.bean.MyQuestionnireListBean;
import com.fenvorio.econuser.task.PushQuestionTask;
import com.fenvorio.econuser.task.QuestionListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的问卷
 */
public class MyQuestionnaireActivity extends BaseActivity {
	public static final int REQUEST_QUESTIONNAIRE = 110;
	PulldownListView listView;
	MyQuestionnaireAdapter adapter;
	private RelativeLayout emptyLayout;
	private TextView titleView;
	ImageView backButton;

	/**
	 * True makes the next result replace the whole list and false makes it append. It starts true,
	 * so the first page replaces the empty list.
	 */
	boolean refreshing = true;
	int pageNumber = 0;
	MyQuestionnireBean selectedQuestionnaire;
	List<MyQuestionnireBean> questionnaires;
	MyQuestionnireBean pendingRead = null;

	String questionnaireId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.myquestionnairlayout);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.myQuestionnaireStr));
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		listView = (PulldownListView) findViewById(R.id.myQuestionnairePlvId);
		emptyLayout = (RelativeLayout) findViewById(R.id.myLayoutId);
		listView.setPullLoadEnable(true);
		questionnaires = new ArrayList<MyQuestionnireBean>();
		adapter = new MyQuestionnaireAdapter(getApplicationContext(),
				questionnaires, listView);
		listView.setAdapter(adapter);
		// The page number is sent as text, so 0 becomes "0". The dialog stays up while this first
		// load runs.
		QuestionListTask questionTask = new QuestionListTask(this, new StringBuilder()
		.append(pageNumber).toString(),EconApplication.getInstance().getCurrentUser().getId(), listView);

		questionTask.setShowDialog(true);
		questionTask.setListener(new MyQuestionnaireListCallback(this));
		questionTask.execute();
		backButton.setOnClickListener(backClickListener);

		listView.setPulldownListViewListener(new MyQuestionnairePulldownListener(this));
		listView.setOnItemClickListener(new MyQuestionnaireItemClickListener(this));
	}

	/**
	 * Stops both the refresh and the load-more indicators, whichever was running, then stamps the
	 * refresh-time label.
	 */
	public void onRefreshDone(PulldownListView listView) {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	void applyQuestionnaireList(MyQuestionnireListBean listBean) {
		List<MyQuestionnireBean> questions = listBean.getMyQuestionnireBeans();
		// In refresh mode the list is cleared even when the page is null, so an empty reply
		// empties the screen. In append mode a null page leaves the list and the view untouched;
		// for example, 10 rows plus 5 appended gives 15.
		if (refreshing) {
			questionnaires.clear();
			if (questions != null) {
				questionnaires.addAll(questions);
			}
			adapter.notifyDataSetChanged();
		} else {
			if (questions != null) {
				questionnaires.addAll(questions);
				adapter.notifyDataSetChanged();
			}
		}

		// The empty layout is only made visible here, and only when no items remain after merging.
		if (questionnaires.size() > 0) {
			return;
		}
		emptyLayout.setVisibility(View.VISIBLE);
	}

	private View.OnClickListener backClickListener = new MyQuestionnaireClickListener(this);

	@Override
	protected void onResume() {
		super.onResume();
		// Marks the remembered item as no longer unread by the patient and redraws the rows.
		if (pendingRead != null) {
			pendingRead.setPatientreadEnable(false);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_QUESTIONNAIRE) {
			if (resultCode == RESULT_OK && data != null) {
				String str = data.getStringExtra("MYQUESTIONAIRE_KEY");
				// "1" is the flag the details screen puts in its result when it finishes after an
				// answered questionnaire.
				if ("1".equals(str)) {
					showToast(getApplicationContext(), "问卷提交成功!", 0);
					PushQuestionTask questionTask = new PushQuestionTask(MyQuestionnaireActivity.this, questionnaireId, listView);
					questionTask.execute();
					questionTask.setListener(new MyQuestionnaireSubmitCallback(this));

				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	


}
