/*
 * Shows installed applications as checkable rows in a RecyclerView. A list of ApplicationInfo and
 * a SparseBooleanArray of checked flags are kept in parallel, keyed by position, and the icon and
 * label come from AppService at bind time. setData swaps both at once, addApp appends to both, and
 * getSelectedPackages reads them back as package names.
 */
package com.prirarix.bittyfree.adapters;

import android.content.pm.ApplicationInfo;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.data.AppService;

import java.util.ArrayList;
import java.util.List;

public class AppChooserAdapter extends RecyclerView.Adapter<AppChooserAdapter.ViewHolder> {

    private List<ApplicationInfo> appInfos;
    /**
     * Keyed by list position; a position with no entry reads as false, so rows default to
     * unchecked.
     */
    private SparseBooleanArray checkedStates;
    private AppService appService;

    public AppChooserAdapter(AppService appService, List<ApplicationInfo> appInfos, SparseBooleanArray checkedStates) {
        this.appService = appService;
        this.appInfos = appInfos;
        this.checkedStates = checkedStates;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public AppChooserAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_app_chooser, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<ApplicationInfo> appInfos, SparseBooleanArray checkedStates) {
        this.appInfos = appInfos;
        this.checkedStates = checkedStates;
        notifyDataSetChanged();
    }

    public void addApp(ApplicationInfo appInfo, boolean checked) {
        appInfos.add(appInfo);
        // Example: with three apps, the new one lands at index 3, its flag is stored under 3, and
        // row 3 is announced as inserted.
        checkedStates.put(appInfos.size() - 1, checked);
        notifyItemInserted(appInfos.size() - 1);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // Skips positions beyond the current list instead of throwing, leaving the holder's
        // previous contents.
        if (position < appInfos.size()) {
            String packageName = appInfos.get(position).packageName;
            holder.appIcon.setImageDrawable(appService.getAppIcon(packageName));
            holder.appLabel.setText(appService.getAppLabel(packageName));
            holder.checkBox.setChecked(checkedStates.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return appInfos != null ? appInfos.size() : 0;
    }

    /**
     * Returns package names of checked rows in list order; checked flags for positions past the
     * end of the list are ignored.
     */
    public List<String> getSelectedPackages() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < appInfos.size(); i++) {
            if (checkedStates != null && checkedStates.get(i)) {
                selected.add(appInfos.get(i).packageName);
            }
        }
        return selected;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_app_chooser_app_checkbox)
        CheckBox checkBox;
        @BindView(R.id.list_app_chooser_app_icon)
        ImageView appIcon;
        @BindView(R.id.list_app_chooser_app_label)
        TextView appLabel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
