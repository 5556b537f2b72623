/*
 * Shows the about page. It sizes its central panel from the screen, appends the app version to a
 * label taken from the layout, and hands button taps to AboutRunnable through post.
 */
package co.jaldera.gamecenter.view.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.appinfo.VersionInfo;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.utils.ScreenUtils;
import co.jaldera.gamecenter.view.common.BaseFragment;

public final class AboutFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected final TaskQueue getPresenter() {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceLayouts.gc_frag_about, container, false);
    }

    private TextView versionText;// 显示版本号的控件
    private View aboutButton;// 关于页按钮

    @Override
    protected final void initView(View parentView, Bundle savedInstanceState) {
        super.initView(parentView, savedInstanceState);
        ViewGroup rootView = (ViewGroup) parentView.findViewById(ResourceIds.black_layout);
        // 设置中间 layout 的高度和宽度
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());
        ViewGroup.LayoutParams lp1 = rootView.getLayoutParams();
        // Panel height is 60% of the screen height, truncated; for example, 1280 gives 768. The
        // width is the full screen width.
        lp1.height = (int) (screenHeight * 0.6);
        lp1.width = ScreenUtils.getScreenWidth(getActivity());
        rootView.setLayoutParams(lp1);
        // 拼接版本号信息
        versionText = (TextView) parentView.findViewById(ResourceIds.txt_about);
        String versionName = VersionInfo.get(getActivity()).getVersionName();
        // The "unknow" marker from VersionInfo is replaced by a fixed version string.
        if (versionName.equals("unknow")) {
            versionName = "1.0.1";
        }
        // Appends to the label text already set in the layout, so that prefix stays and the
        // version follows it.
        StringBuffer sb = new StringBuffer(versionText.getText().toString());
        sb.append(versionName);
        versionText.setText(sb.toString());
        aboutButton = parentView.findViewById(ResourceIds.btn_about);
        aboutButton.setOnClickListener(this);
    }

    @Override
    protected final PageType getPageType() {
        return PageType.About;
    }

    @Override
    public final void onClick(View v) {
        // The tap is handled later by AboutRunnable, which is queued through the base fragment's
        // post.
        post(new AboutRunnable(AboutFragment.this));
    }

}
