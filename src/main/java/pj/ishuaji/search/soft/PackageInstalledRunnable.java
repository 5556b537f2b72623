/*
 * Background step of a package broadcast: resolves the intent's UID to a package name, marks the
 * first search result with that package as installed, then posts PackageInstalledNotifier so the
 * list redraws.
 */
package pj.ishuaji.search.soft;

import android.content.Context;
import android.content.Intent;

final class PackageInstalledRunnable implements Runnable
{
    private final Context context;
    private final Intent intent;
    final PackageChangeReceiver receiver;
    
    PackageInstalledRunnable(final PackageChangeReceiver receiver, final Intent intent, final Context context) {
        super();
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }
    
    @Override
    public final void run() {
        // A missing UID extra gives -1; when no packages belong to the UID the array is null and
        // nothing changes.
        final int intExtra = this.intent.getIntExtra("android.intent.extra.UID", -1);
        final String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(intExtra);
        if (packagesForUid != null && packagesForUid.length > 0) {
            // A UID can be shared by several packages; only the first one returned is compared.
            final String authority = packagesForUid[0];
            if (this.receiver.searchFragment.adapter != null) {
                for (final Object item : this.receiver.searchFragment.adapter.getItems()) {
                    final SoftListBean softListBean = (SoftListBean) item;
                    // Package names compare case-insensitively, and results without a package name
                    // are skipped.
                    if (softListBean.packageName == null || !softListBean.packageName.equalsIgnoreCase(authority)) {
                        continue;
                    }
                    softListBean.status = DownloadStatus.Install;
                    this.receiver.searchFragment.handler.post((Runnable)new PackageInstalledNotifier(this));
                    break;
                }
            }
        }
    }
}
