/*
 * Fragment that lists online ROMs for the current category, pages through them, and opens the
 * detail and facility screens. RomLoader does the fetching and reports back through the
 * RomNetListener callbacks. Each callback looks up the affected views and posts a runnable to a
 * Handler on the main looper, so the view changes run on the main thread. The static category is
 * shared with CategoryItemClickListener, which changes it, while the loading and hasMore flags
 * keep paging to one request at a time and stop it after the last page.
 */
package pj.ishuaji.rom.download;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.request.SortOrder;
import pj.ishuaji.rom.detail.ActRomDetail;
import pj.ishuaji.rom.other.ActFacList;

public final class FragDownloadRomNet extends Fragment implements OnClickListener, OnItemClickListener, RomNetListener {
   /**
    * Static, so the value outlives any single fragment; it is read for every request and for
    * filtering responses.
    */
   static RomCategory category = RomCategory.All;
   ListView listView;
   private View facButton;
   private View refreshButton;
   /**
    * True while a next-page request is in flight; set in loadNextPage and cleared through
    * hideProgress.
    */
   boolean loading;
   /**
    * Becomes false once showLoadMoreEnd reports the last page; resetState turns it back on.
    */
   boolean hasMore;
   /**
    * Created in onViewCreated on the activity's main looper; every show callback posts through it,
    * so they expect onViewCreated to have run.
    */
   private Handler handler;
   RomListAdapter adapter;
   private RomLoader loader;

   /**
    * Starts idle and assuming more pages exist, so the first loadNextPage call goes through.
    */
   public FragDownloadRomNet() {
      this.loading = false;
      this.hasMore = true;
   }

   // A new first page may page on to its end again.
   static void resetState(FragDownloadRomNet fragment) {
      fragment.hasMore = true;
   }

   // The page request has ended: loadNextPage may ask for the next one.
   static void hideProgress(FragDownloadRomNet fragment) {
      fragment.loading = false;
   }

   // Sets the visibility of a view that may be missing.
   static void setViewVisibility(View view, int visibility) {
      if (view != null) {
         view.setVisibility(visibility);
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The loader and handler are created before startLoading below, because the callbacks the
      // loader triggers post through the handler.
      this.loader = new RomLoader(this.getActivity());
      this.handler = new Handler(this.getActivity().getMainLooper());
      TextView titleView = (TextView)view.findViewById(R.id.title);
      FrameworkConfig.init(view.getContext());
      titleView.setText(FrameworkConfig.getTitle());
      SoftApplication application = (SoftApplication)view.getContext().getApplicationContext();
      // The device panel shows only when the read-model-from-device setting is on, which
      // RomDownloadController.finishWithResult turns on.
      if (!SharedPrefsSettings.getInstance(this.getActivity()).isReadMobileTypeFromDevice()) {
         view.findViewById(R.id.device_info).setVisibility(View.GONE);
      } else {
         TextView modelView = (TextView)view.findViewById(R.id.revice_model);
         FrameworkConfig.init(application);
         modelView.setText(this.getString(R.string.model, new Object[]{FrameworkConfig.getModel()}));
         ((TextView)view.findViewById(R.id.revice_support)).setText(this.getString(R.string.device_support, new Object[]{""}));
      }

      this.facButton = view.findViewById(R.id.show_facility);
      this.facButton.setOnClickListener(this);
      // The view with id loading doubles as the refresh button: tapping it restarts the first-page
      // load.
      this.refreshButton = view.findViewById(R.id.loading);
      this.refreshButton.setOnClickListener(this);
      this.loader.startLoading(category.toServerType(), this);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.frag_download_rom_net, container, false);
   }

   @Override
   public final void onClick(View view) {
      // The facility button first sends a request whose result goes to ResultListener.NO_OP, then
      // opens ActFacList through the loader's activity with the no-animation flag.
      if (view == this.facButton) {
         (new CachedScreenRequest(this.getActivity(), 27)).fetchAsync(ResultListener.NO_OP);
         RomLoader loader = this.loader;
         Intent intent = new Intent();
         intent.setClass(loader.activity, ActFacList.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
         loader.activity.startActivity(intent);
         // Zero animation ids suppress the transition, matching the no-animation flag.
         loader.activity.overridePendingTransition(0, 0);
      } else if (view == this.refreshButton) {
         this.loader.startLoading(category.toServerType(), this);
      }

   }

   @Override
   public final void showEmptyList() {
      // getView is null once the fragment's view is gone, and in that case the callback does
      // nothing.
      View root = this.getView();
      if (root != null) {
         View loadingView = root.findViewById(R.id.loading);
         View showListView = root.findViewById(R.id.show_list);
         View retryView = root.findViewById(R.id.retry);
         View emptyView = root.findViewById(R.id.empty);
         View listContainer = root.findViewById(R.id.list);
         // The view switch happens in the posted runnable, so it runs on the main looper whatever
         // thread calls this method.
         this.handler.post(new SwitchFiveViewsRunnable(this, retryView, loadingView, listContainer, emptyView, showListView));
      }

   }

   @Override
   public final void showLoading() {
      View root = this.getView();
      if (root != null) {
         View loadingView = root.findViewById(R.id.loading);
         View showListView = root.findViewById(R.id.show_list);
         View retryView = root.findViewById(R.id.retry);
         this.handler.post(new ResetAndSwitchRunnable(this, loadingView, showListView, retryView));
      }

   }

   @Override
   public final void showRetry() {
      View root = this.getView();
      if (root != null) {
         View loadingView = root.findViewById(R.id.loading);
         View showListView = root.findViewById(R.id.show_list);
         View retryView = root.findViewById(R.id.retry);
         this.handler.post(new SwitchThreeViewsRunnable(this, retryView, showListView, loadingView));
      }

   }

   @Override
   public final void showError(String text) {
      View root = this.getView();
      if (root != null) {
         TextView supportView = (TextView)root.findViewById(R.id.revice_support);
         // The text goes into the device-support label that onViewCreated fills in.
         this.handler.post(new SetTextRunnable(this, supportView, text));
      }

   }

   @Override
   public final void showNoNetwork() {
      View root = this.getView();
      if (root != null) {
         View loadingView = root.findViewById(R.id.loading);
         View retryView = root.findViewById(R.id.retry);
         View emptyView = root.findViewById(R.id.empty);
         View loadingMoreView = root.findViewById(R.id.loading_more);
         this.handler.post(new SwitchFourViewsRunnable(this, loadingView, emptyView, retryView, loadingMoreView));
      }

   }

   @Override
   public final void showRomList(SortOrder order, List roms) {
      // Drops results whose sort order differs from the current category's. For example, a
      // response for All that arrives after category became Rank carries SortOrder.All, which does
      // not equal SortOrder.Rank, so it is ignored.
      if (category.toServerType() == order) {
         View root = this.getView();
         if (root != null) {
            View loadingView = root.findViewById(R.id.loading);
            View showListView = root.findViewById(R.id.show_list);
            View retryView = root.findViewById(R.id.retry);
            View emptyView = root.findViewById(R.id.empty);
            View loadingMoreView = root.findViewById(R.id.loading_more);
            // listView is captured here, so onItemClick accepts clicks only after a list has been
            // shown.
            this.listView = (ListView)root.findViewById(R.id.list);
            this.handler.post(new ShowListRunnable2(this, roms, loadingView, retryView, emptyView, loadingMoreView, showListView));
         }
      }

   }

   @Override
   public final void showLoadMoreEnd() {
      // Set at once rather than in the posted runnable, so later loadNextPage calls stop even
      // before the footer is hidden.
      this.hasMore = false;
      View root = this.getView();
      if (root != null) {
         View loadingMoreView = root.findViewById(R.id.loading_more);
         this.handler.post(new HideViewRunnable(this, loadingMoreView));
      }

   }

   @Override
   public final void loadNextPage() {
      // RomListAdapter may call this each time its trigger row is bound. With hasMore true and
      // loading false a request starts and loading becomes true, so a second call is ignored until
      // hideProgress runs.
      if (this.hasMore && !this.loading) {
         this.loading = true;
         this.loader.runInBackground(category.toServerType(), this);
      }

   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // The parent check ignores other lists, and the count check skips positions the list no
      // longer has.
      if (parent == this.listView && this.listView.getCount() > position) {
         RomLoader loader = this.loader;
         // The adapter row supplies the rom id and icon URL, passed as the "id" and "iconUrl"
         // extras to ActRomDetail.
         RomItem romItem = this.adapter.getRomItem(position);
         Intent intent = new Intent();
         intent.setClass(loader.activity, ActRomDetail.class);
         intent.putExtra("id", romItem.romId);
         intent.putExtra("iconUrl", romItem.iconUrl);
         intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
         loader.activity.startActivity(intent);
         loader.activity.overridePendingTransition(0, 0);
      }

   }
}
