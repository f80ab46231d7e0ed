package com.fenvorio.econuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.adapter.MyEconAdapter;
import com.fenvorio.econuser.bean.MyEconItemBean;
import com.fenvorio.econuser.callback.LoginResultListener;
import com.fenvorio.econuser.task.UnreadCountTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed menu list whose rows MineItemClickListener handles by position. It also starts a
 * background fetch of the unread-message count.
 */
public class MineFragment extends BaseFragment
{
    private ListView           listView;
    private MyEconAdapter      adapter;
    private ImageView          headerImage;
    /**
     * These callbacks are handed to LoginLogic before the login screen opens, so the chosen screen
     * opens once login succeeds.
     */
    LoginResultListener        patientManageListener  = new PatientManageAction(this);
    LoginResultListener        serviceListener        = new MyServiceAction(this);
    LoginResultListener        questionnaireListener  = new MyQuestionnaireAction(this);
    private LoginResultListener doctorFriendsListener = new MyDoctorFriendsAction(this);

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        final View view = inflater.inflate( R.layout.fragment_main, container, false );
        return view;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenvorio.econuser.fragment.BaseFragment#initViews()
     */
    @Override
    protected void initViews()
    {
        // The list is looked up in the activity's view tree, not in the view inflated by
        // onCreateView.
        listView = (ListView) getActivity().findViewById( R.id.myEcon_ListViewId );
        adapter = new MyEconAdapter( buildMenuItems(), getActivity() );
        listView.setAdapter( adapter );
        listView.setOnItemClickListener( new MineItemClickListener( this ) );

        // Unread counts are fetched only with a signed-in user, since the task needs the user id.
        if ( EconApplication.getInstance().getCurrentUser() != null )
        {
            UnreadCountTask unreadMsgTask = new UnreadCountTask( EconApplication.getInstance().getCurrentUser().getId() );
            unreadMsgTask.setShowDialog( false );
            unreadMsgTask.setListener( new UnreadMsgCallback( this ) );
            unreadMsgTask.execute();
        }
    }

    /**
     * The order of rows here is the position contract with MineItemClickListener: 0 patients, 1
     * service, 2 questionnaire, 3 collection, 4 medical record. Reordering items means changing
     * its switch as well.
     */
    private List<MyEconItemBean> buildMenuItems()
    {
        List<MyEconItemBean> itemBeans = new ArrayList<MyEconItemBean>();

        // Patient control
        MyEconItemBean patientControlItemBean = new MyEconItemBean();
        // Title and description are read through different but equivalent resource lookups. Both
        // resolve the same string table.
        patientControlItemBean.setItemTitle( getResources().getString( R.string.patientManageStr ) );
        patientControlItemBean.setItemDesc( getActivity().getString( R.string.patientMagageDescStr ) );
        patientControlItemBean.setItemIconResId( R.drawable.mine_patient_control );
        itemBeans.add( patientControlItemBean );

        // My service
        MyEconItemBean myServiceItemBean = new MyEconItemBean();
        myServiceItemBean.setItemTitle( getString( R.string.myServiceStr ) );
        myServiceItemBean.setItemDesc( getString( R.string.myServiceDescStr ) );
        myServiceItemBean.setItemIconResId( R.drawable.mine_service );
        itemBeans.add( myServiceItemBean );

        // My Questionnaire
        MyEconItemBean myQuestionnaireItemBean = new MyEconItemBean();
        myQuestionnaireItemBean.setItemTitle( getString( R.string.myQuestionnaireStr ) );
        myQuestionnaireItemBean.setItemDesc( getString( R.string.myQuestionnaireDescStr ) );
        myQuestionnaireItemBean.setItemIconResId( R.drawable.mine_questionnaire );
        itemBeans.add( myQuestionnaireItemBean );

        // My collect
        MyEconItemBean myCollectionItemBean = new MyEconItemBean();
        myCollectionItemBean.setItemTitle( getString( R.string.myCollectStr ) );
        myCollectionItemBean.setItemDesc( getString( R.string.myCollectDescStr ) );
        myCollectionItemBean.setItemIconResId( R.drawable.mine_collection );
        itemBeans.add( myCollectionItemBean );

        // My Patient Medical Record
        MyEconItemBean myPatientMedicalRecordItemBean = new MyEconItemBean();
        myPatientMedicalRecordItemBean.setItemTitle( getString( R.string.myParientCaseStr ) );
        myPatientMedicalRecordItemBean.setItemDesc( getString( R.string.myParientCaseDescStr ) );
        myPatientMedicalRecordItemBean.setItemIconResId( R.drawable.mine_medical_record );
        itemBeans.add( myPatientMedicalRecordItemBean );

        return itemBeans;
    }

    @Override
    public void loadData()
    {
    }

    @Override
    public void clearData()
    {
    }

    public BaseAdapter getAdapter()
    {
        return adapter;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Redraws the rows only when MainActivity reports this fragment as the current one.
        if ( MainActivity.getCurrentFragment() instanceof MineFragment )
        {
            adapter.notifyDataSetChanged();
        }
    }

    public void showHeader()
    {
        headerImage.setVisibility( View.VISIBLE );
    }

    public void hideHeader()
    {
        headerImage.setVisibility( View.INVISIBLE );
    }
}
