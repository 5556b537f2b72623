/*
 * Callbacks from ROM loading to the online list screen. They cover the loading, retry, error,
 * empty and no-network states, delivered results, the end of paging, and a request for the next
 * page.
 */
package pj.ishuaji.rom.download;

import java.util.List;

import pj.ishuaji.request.SortOrder;

interface RomNetListener {
   void showLoading();

   void showRetry();

   void showRomList(SortOrder order, List roms);

   void showError(String text);

   void showNoNetwork();

   void showEmptyList();

   void showLoadMoreEnd();

   void loadNextPage();
}
