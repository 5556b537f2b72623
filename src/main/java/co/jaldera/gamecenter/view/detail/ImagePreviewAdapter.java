/*
 * Adapts an AppInfo's image URL list to an AsyncImageAdapter, with one item per URL, reusing the
 * convert view when one is given. The app's imageType selects both the placeholder and the image
 * size. Type 2 fills the screen width at a 600:330 ratio, type 1 takes half the screen height with
 * width at 320/480 of that, and any other type keeps the layout's own size. Positions index
 * directly into imageList.
 */
package co.jaldera.gamecenter.view.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.jaldera.framework.async.AsyncImageAdapter;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.utils.ScreenUtils;

import java.util.List;

public final class ImagePreviewAdapter extends AsyncImageAdapter {

  private final Activity activity;
  private final AppInfo app;
  private final List images;

  protected ImagePreviewAdapter(Activity activity, AppInfo app) {
    super(activity);
    this.activity = activity;
    this.images = app.imageList;
    this.app = app;
  }

  private String getImageUrl2(int position) {
    return (String) images.get(position);
  }

  @Override protected final int getPlaceholderResId() {
    // Only type 1 uses the tall placeholder; every other type, including 2, uses the wide one.
    return app.imageType == 1 ? R.drawable.gc_high_preview : R.drawable.gc_wide_preview;
  }

  @Override protected final ImageView getImageView(View view) {
    ImageView iv = (ImageView) view.findViewById(R.id.item_img);
    if(app.imageType == 2) {
      // For example, a 1080-pixel-wide screen gives 1080 × 330 / 600 = 594 pixels of height.
      iv.setLayoutParams(new LinearLayout.LayoutParams(
        ScreenUtils.getScreenWidth(activity), (ScreenUtils.getScreenWidth(activity)) * 330 / 600));
    } else if (app.imageType == 1) {
      // For example, a 1920-pixel-tall screen gives height 960 and width 960 / 2 × 320 / 480 =
      // 640, since integer division truncates at each step.
      iv.setLayoutParams(new LinearLayout.LayoutParams(
        (ScreenUtils.getScreenHeight(activity)) / 2 * 320 / 480, (ScreenUtils.getScreenHeight(activity)) / 2));
    }
    return iv;
  }

  @Override protected final String getImageUrl(int position) {
    return getImageUrl2(position);
  }

  @Override public final int getCount() {
    return images.size();
  }

  @Override public final Object getItem(int position) {
    return getImageUrl2(position);
  }

  @Override public final long getItemId(int position) {
    return position;
  }

  @Override public final View getView(int position, View cv, ViewGroup parent) {
    return super.getView(position, cv == null ?
            LayoutInflater.from(activity).inflate(R.layout.gc_item_detail_img, null) : cv, parent);
  }
}
