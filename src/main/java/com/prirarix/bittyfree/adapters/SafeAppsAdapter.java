/*
 * Shows stored AppObject entries as cards and launches the matching app when a card is tapped. At
 * bind time AppService checks whether each package is still installed, and uninstalled apps get a
 * greyed icon and a disabled-colour title block. The holder keeps the bound package name so its
 * click handler can ask PackageManager for a launch intent. It starts that intent after a short
 * delay, or shows a Snackbar when none exists.
 */
package com.prirarix.bittyfree.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.model.AppObject;
import com.prirarix.bittyfree.tools.Utils;
import com.prirarix.bittyfree.views.AppTextView;

import java.util.List;

public class SafeAppsAdapter extends RecyclerView.Adapter<SafeAppsAdapter.ViewHolder> {

    private AppService appService;
    private List<AppObject> appObjects = null;
    /**
     * Used for drawables and colours, and through each holder for starting activities.
     */
    private Context context;

    public SafeAppsAdapter(Context context, AppService appService, List<AppObject> appObjects) {
        this.context = context;
        this.appService = appService;
        this.appObjects = appObjects;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindHolder(viewHolder, i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public void setData(List<AppObject> appObjects) {
        this.appObjects = appObjects;
        notifyDataSetChanged();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_app, parent, false);
        // The adapter's context is handed to the holder instead of the parent's, so launches go
        // through it.
        return new ViewHolder(context, view);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // Binding is skipped when there is no list; getItemCount reports zero in that case.
        if (appObjects != null) {
            String packageName = appObjects.get(position).getPackageNameText();
            // A null ApplicationInfo counts as not installed.
            boolean isInstalled = appService.getApplicationInfo(packageName) != null;
            // Both branches decode the stored icon bytes; only the uninstalled branch passes the
            // result through toDisabledDrawable.
            holder.appIcon.setImageDrawable(isInstalled ? Utils.loadDrawable(context, appObjects.get(position).getIconBytes()) : Utils.toDisabledDrawable(Utils.loadDrawable(context, appObjects.get(position).getIconBytes())));
            holder.titleBlock.setBackgroundColor(isInstalled ? ContextCompat.getColor(context, R.color.primary) : ContextCompat.getColor(context, R.color.disabled_text));
            holder.appLabel.setText(appObjects.get(position).getLabelText());
            // Stored for onClick, which uses it to look up the launch intent.
            holder.packageName = packageName;
        }
    }

    @Override
    public int getItemCount() {
        return appObjects != null ? appObjects.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title_block) RelativeLayout titleBlock;
        @BindView(R.id.cardview_app_icon) ImageView appIcon;
        @BindView(R.id.cardview_app_label) AppTextView appLabel;

        private String packageName;
        private Context context;

        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.context = context;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Unbound holders have no package name and ignore taps.
            if (packageName != null) {
                // getLaunchIntentForPackage returns null when the package is absent or has no
                // launchable activity.
                final Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    // short delay before launching the app
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // NEW_TASK lets startActivity run from a non-Activity context.
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(launchIntent);
                        }
                    }, 250);
                } else {
                    // shows the user the app is not installed
                    Snackbar.make(view, "App not installed", Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }
}
