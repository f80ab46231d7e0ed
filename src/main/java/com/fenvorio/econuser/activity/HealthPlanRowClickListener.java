/*
 * Reads the tapped plan from host.healthPlans and turns its fields into intent extras for the next
 * screen. Unpaid phone or plus orders, with status "0", go to a pay screen. That screen gets a
 * rebuilt DoctorBean and PatientBean, the price as a double, and the remind money and consume
 * number as doubles. Other statuses go to a details screen that gets only the plan id. Recovery
 * plans always go to TaskDetailsActivity with the id and URL.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.HealthPlanBean;
import com.fenvorio.econuser.bean.OrderPlusBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.PhoneConsultBean;
import com.fenvorio.econuser.util.DateUtil;

/**
 * Opens the screen that matches a tapped health plan row. The screen is chosen by service type
 * first, then by status.
 */
class HealthPlanRowClickListener implements AdapterView.OnItemClickListener
{
    /**
     * Supplies the healthPlans list and acts as the Context for every intent and startActivity
     * call.
     */
    final HealthPlanActivity host;
    
    HealthPlanRowClickListener(HealthPlanActivity host)
    {
        this.host = host;
    }
    
    // 点击计划列表的一个计划项进行跳转
    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long id)
    {
        // The first two rows are not plans, so position 2 maps to healthPlans index 0. Taps on
        // rows 0 and 1 do nothing.
        if (position >= 2)
        {
            // The list must have exactly two rows ahead of the plans, and position - 2 must be
            // below healthPlans.size(); otherwise get throws IndexOutOfBoundsException.
            HealthPlanBean healthPlan = host.healthPlans.get(position - 2);
            // Each comparison calls equals on the constant, so a null service type matches nothing
            // and opens nothing.
            String serviceType = healthPlan.getServiceType();
            // Service types other than phone, plus and recoveryPlan fall through and open nothing.
            if ("phone".equals(serviceType))
            {
                // 电话咨询
                if ("0".equals(healthPlan.getStatus()))
                {
                    // 前往支付
                    Intent intent = new Intent(host,
                            BuyPhoneConsultActivity.class);
                    // The plan's own id serves as the order id on the pay screen.
                    intent.putExtra("KEY_ORDER_ID",
                            healthPlan.getId());
                    
                    // The pay screen gets a DoctorBean rebuilt from the plan's own fields, not a
                    // loaded doctor.
                    DoctorBean doctor = new DoctorBean();
                    doctor.setId(healthPlan.getDoctorId());
                    doctor.setDepartmentName(healthPlan.getDepartmentName());
                    doctor.setHospitalId(healthPlan.getHospitalId());
                    doctor.setHospitalName(healthPlan.getHospitalName());
                    doctor.setPhoneConsultPrice(healthPlan.getPrice());
                    // Concatenating with "" turns a null ytdTime into the text "null" before
                    // formatting. Two spaces separate the date from tmTime.
                    doctor.setServiceTime(DateUtil.formatRelativeDate(""
                            + healthPlan.getYtdTime()) + "  "
                            + healthPlan.getTmTime());
                    doctor.setPhoneNum(healthPlan.getCellPhone());
                    doctor.setDoctorName(healthPlan.getDoctorName());
                    String price = healthPlan.getPrice();
                    // TextUtils.isEmpty covers both null and "". A missing price becomes 0.0
                    // instead of making parseDouble throw.
                    if (TextUtils.isEmpty(price))
                    {
                        price = "0.00";
                    }
                    // For example, a price of "35" gives 35.0 and an empty price gives 0.0, while
                    // a non-numeric price throws NumberFormatException.
                    double dPrice = Double.parseDouble(price);
                    
                    // This key spelling must match what BuyPhoneConsultActivity reads. The plus
                    // branch uses ORDER_PRISE instead.
                    intent.putExtra("PHONE_PRISE", dPrice);
                    
                    // Unlike price, these values get no default. A null throws
                    // NullPointerException, and an empty or non-numeric value throws
                    // NumberFormatException.
                    double orderMoney = Double.parseDouble(healthPlan.getRemindMoney());
                    double orderTTB = Double.parseDouble(healthPlan.getConsumeNum());
                    
                    // These are sent as double extras, so the pay screen has to read them as
                    // doubles.
                    intent.putExtra("KEY_ORDER_MONEY", orderMoney);
                    intent.putExtra("KEY_ORDER_TTB", orderTTB);
                    
                    // Only the id and name are copied; no other patient fields are set.
                    PatientBean patient = new PatientBean();
                    patient.setId(healthPlan.getPatientId());
                    patient.setPatientName(healthPlan.getPatientName());
                    
                    intent.putExtra("KEY_DOCTOR", doctor);
                    intent.putExtra("KEY_PATIENT", patient);
                    
                    host.startActivity(intent);
                }
                else
                {
                    // 跳转到电话咨询详情页面
                    PhoneConsultBean phoneConsult = new PhoneConsultBean();
                    // Only the id is set; the details screen gets nothing else from the plan.
                    phoneConsult.setId(healthPlan.getId());
                    Intent intent = new Intent(host,
                            PhoneConsultDetailsActivity.class);
                    intent.putExtra("KEY_PHONE_CONSULT", phoneConsult);
                    host.startActivity(intent);
                }
            }
            else if ("plus".equals(serviceType))
            {
                // The status is read once and checked against "0", then "5", and every other value
                // goes to the plain details screen.
                String status = healthPlan.getStatus();
                if ("0".equals(status))
                {
                    // 前往支付
                    Intent intent = new Intent(host,
                            BuyOrderPlusActivity.class);
                    intent.putExtra("KEY_ORDER_ID",
                            healthPlan.getId());
                    
                    // Same field mapping as the phone branch, with the plus price and the illness description.
                    DoctorBean doctor = new DoctorBean();
                    doctor.setId(healthPlan.getDoctorId());
                    doctor.setDepartmentName(healthPlan.getDepartmentName());
                    doctor.setHospitalId(healthPlan.getHospitalId());
                    doctor.setHospitalName(healthPlan.getHospitalName());
                    doctor.setOrderPlusPrice(healthPlan.getPrice());
                    // Unlike the phone branch, the time comes from getServiceTime alone.
                    doctor.setServiceTime(DateUtil.formatRelativeDate(healthPlan.getServiceTime()));
                    doctor.setPhoneNum(healthPlan.getCellPhone());
                    doctor.setIllnessDesc(healthPlan.getDescriptorInfo());
                    doctor.setDoctorName(healthPlan.getDoctorName());
                    String price = healthPlan.getPrice();
                    if (TextUtils.isEmpty(price))
                    {
                        price = "0.00";
                    }
                    // The same empty-to-0.0 rule as the phone branch applies before parsing.
                    double dPrice = Double.parseDouble(price);
                    
                    // This key differs from the phone branch and must match what
                    // BuyOrderPlusActivity reads.
                    intent.putExtra("ORDER_PRISE", dPrice);
                    
                    // The same parsing rules as the phone branch apply, with no default for null
                    // or empty values.
                    double orderMoney = Double.parseDouble(healthPlan.getRemindMoney());
                    double orderTTB = Double.parseDouble(healthPlan.getConsumeNum());
                    
                    intent.putExtra("KEY_ORDER_MONEY", orderMoney);
                    intent.putExtra("KEY_ORDER_TTB", orderTTB);
                    
                    PatientBean patient = new PatientBean();
                    patient.setId(healthPlan.getPatientId());
                    patient.setPatientName(healthPlan.getPatientName());
                    
                    intent.putExtra("KEY_DOCTOR", doctor);
                    intent.putExtra("KEY_PATIENT", patient);
                    
                    host.startActivity(intent);
                }
                else if ("5".equals(status))
                {
                    // 跳转到详情页面(只读)
                    OrderPlusBean orderPlus = new OrderPlusBean();
                    orderPlus.setId(healthPlan.getId());
                    Intent intent = new Intent(host,
                            OrderPlusDetailsActivity.class);
                    intent.putExtra("KEY_ORDER_PLUS", orderPlus);
                    // Only status "5" sends this flag. Other statuses leave it out, and the
                    // details screen uses whatever default it reads.
                    intent.putExtra("KEY_CONVERSATION_IS_READONLY",
                            true);
                    host.startActivity(intent);
                }
                else
                {
                    // 跳转到详情页面
                    OrderPlusBean orderPlus = new OrderPlusBean();
                    // Only the id is carried over to the details screen.
                    orderPlus.setId(healthPlan.getId());
                    Intent intent = new Intent(host,
                            OrderPlusDetailsActivity.class);
                    intent.putExtra("KEY_ORDER_PLUS", orderPlus);
                    host.startActivity(intent);
                }
            }
            else if ("recoveryPlan".equals(serviceType))
            {
                // 跳转到康复计划详情页面
                Intent intent = new Intent(host, TaskDetailsActivity.class);
                // The status is not checked here, so every recovery plan opens the same screen.
                intent.putExtra("KEY_ID", healthPlan.getId());
                intent.putExtra("KEY_URL", healthPlan.getUrl());
                host.startActivity(intent);
            }
        }
    }
}
