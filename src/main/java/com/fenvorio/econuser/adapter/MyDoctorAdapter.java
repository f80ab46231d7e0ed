/*
 * Adds no behavior of its own; rows, counts and image loading all come from DoctorAdapter through
 * the passed list, context and ListView.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.widget.ListView;

import com.fenvorio.econuser.bean.DoctorBean;

import java.util.List;

/**
 * The user's own doctors, bound one per row the same way as DoctorAdapter.
 */
public class MyDoctorAdapter extends DoctorAdapter {

	public MyDoctorAdapter(List<DoctorBean> doctors, Context context, ListView listView) {
		super(doctors, context, listView);
	}
}
