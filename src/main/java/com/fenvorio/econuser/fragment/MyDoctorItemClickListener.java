/*
 * Row taps go through a one-row offset: the list has a header at position 0, so taps there are
 * ignored and every other position indexes owner.doctors one lower. The doctors list is read at
 * tap time, so it must hold the same entries, in the same order, as the rows on screen.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.activity.DoctorDetailsActivity;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.PatientBean;

/**
 * Opens the doctor details screen for a tapped row of the owner's doctor list. It passes that
 * doctor and a patient built from it.
 */
class MyDoctorItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * Package-visible reference used for the doctors list, the activity context and startActivity.
     */
    final MyDoctorFragment       owner;

    MyDoctorItemClickListener( final MyDoctorFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick( final AdapterView<?> parent, final View view, final int position, final long id )
    {
        // Position 0 is the header row; the check also drops any negative position.
        if ( position < 1 )
        { // 1 for listview header
            return;
        }

        // Row n maps to doctors index n - 1, so row 3 shows doctors.get(2).
        final DoctorBean doctorBean = owner.doctors.get( position - 1 ); // 1 for
                                                                             // listview
                                                                             // header

        final PatientBean patientBean = new PatientBean();
        // The patient extra carries only the name and id copied from the doctor bean.
        patientBean.setPatientName( doctorBean.getPatientName() );
        patientBean.setId( doctorBean.getPatientId() );
        // getActivity() returns null when the fragment is detached, so this relies on the tap
        // arriving while it is attached.
        final Intent detailsIntent = new Intent( owner.getActivity(), DoctorDetailsActivity.class );
        // Both extras go under fixed string keys; renaming a key changes what the details screen
        // finds under it.
        detailsIntent.putExtra( "KEY_DOCTOR", doctorBean );
        detailsIntent.putExtra( "KEY_PATIENT", patientBean );
        owner.startActivity( detailsIntent );
    }
}
