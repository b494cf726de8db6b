/*
 * Loads the province list off the main thread, then shows a wheel address picker preselected to
 * the names passed to execute. onPreExecute shows a cancelable progress dialog. doInBackground
 * records up to three name parameters and fetches the provinces from AccountUtils. onPostExecute
 * dismisses the dialog and either builds the picker or reports failure. The listener receives both
 * the pick and the failure, so set it and setCompact before execute.
 */
package com.teldelix.app.ui.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.teldelix.app.R;
import com.teldelix.app.common.AccountUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CityPickerTask extends AsyncTask<String, Void, ArrayList<Province>> {

    /**
     * Held weakly so a pending task does not keep a closed activity alive. The UI steps return
     * early once it has been collected.
     */
    private WeakReference<Activity> activityRef;
    private ProgressDialog progressDialog;
    private DataLoadCallback listener;
    /**
     * Preselection defaults, used when execute gets fewer names. County stays empty unless three
     * names are passed.
     */
    private String province = "北京";
    private String city = "北京";
    private String county = "";
    private boolean hideProvince = false;
    private boolean compact = false;

    /**
     * 是否显示紧凑的界面
     *
     * @param compact true只显示两级，false显示三级
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public CityPickerTask(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void onPreExecute() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        progressDialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
    }

    public void setListener(DataLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Zero names or more than three leave all defaults. For example, execute(p, c) overrides
        // province and city but keeps county empty. These fields are written here and read later
        // in onPostExecute.
        if (params != null) {
            switch (params.length) {
                case 1:
                    province = params[0];
                    break;
                case 2:
                    province = params[0];
                    city = params[1];
                    break;
                case 3:
                    province = params[0];
                    city = params[1];
                    county = params[2];
                    break;
            }
        }
        return AccountUtils.getProvinces();
    }

    @Override
    protected void onPostExecute(ArrayList<Province> data) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // An empty list skips the picker and calls onDataLoadFailed instead.
        if (data.size() > 0) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            AddressPicker picker = new AddressPicker(activity, data);
            picker.setHideProvince(hideProvince);
            // Compact mode hides the county column and gives the two remaining columns equal
            // halves. Otherwise three columns get equal weights.
            picker.setHideCounty(compact);
            if (compact) {
                picker.setColumnWeight(0.5, 0.5);
            } else {
                picker.setColumnWeight(0.3333333432674408, 0.3333333432674408, 0.3333333432674408);
            }
            picker.a(true);
            WheelView.LineConfig divider = new WheelView.LineConfig();
            divider.setColor(activity.getResources().getColor(R.color.colorAccent));
            picker.a(divider);
            picker.d(activity.getResources().getColor(R.color.colorWhite));
            picker.e(14);
            picker.b(activity.getResources().getColor(R.color.colorWhite));
            picker.c(14);
            picker.a(activity.getResources().getColor(R.color.main_text_color));
            picker.h(14);
            picker.g(activity.getResources().getColor(R.color.f_text_sub));
            picker.f(activity.getResources().getColor(R.color.main_text_color));
            // Selects the names recorded in doInBackground, or the defaults.
            picker.setSelectedItem(province, city, county);
            picker.setOnAddressPickListener(listener);
            picker.g();
        } else {
            listener.onDataLoadFailed();
        }
    }

    /**
     * Extends the picker's pick listener so that one object handles both a picked address and a
     * failed load.
     */
    public interface DataLoadCallback extends AddressPicker.OnAddressPickListener {
        void onDataLoadFailed();
    }
}
