/*
 * Draws a battery gauge: a fill view whose width tracks level over scale, a percentage label and a
 * charging icon. Either setBatteryLevel overload decides the charging flag and passes level and
 * scale to updateLevel, which stores the fraction in lastPercent. onLayout reads the measured
 * track width into barWidth and reapplies that fraction, so a level set before the first layout is
 * corrected once sizes are known. barWidth is static, so all Battery instances share the last
 * measured width.
 */
package pj.ishuaji.tools.battery;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 电池视图组件
 */
public final class Battery extends FrameLayout {
    private TextView levelText;
    private View fillView;
    private ImageView chargingIcon;
    private Context context;
    /**
     * Holds 100 until some instance is laid out, then the track width of whichever instance was
     * laid out last.
     */
    private static int barWidth = 100;
    /** Fraction shown by the last level update, or NaN before the first one. */
    private float lastPercent = Float.NaN;

    public Battery(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public Battery(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public Battery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        addView(inflate(context, 2130903051, null));
        levelText = (TextView) findViewById(2131165279);
        fillView = findViewById(2131165277);
        chargingIcon = (ImageView) findViewById(2131165278);
    }

    /**
     * For energy 37 and total 50, percent is 0.74, battery is 74, and the fill width is 222 when
     * barWidth is 300. The int cast truncates, so 0.259 gives 25, which already selects the low
     * background because only values above 25 use the other one.
     */
    private void updateLevel(int energy, int total, boolean charging) {
        float percent = energy / (float) total;
        int battery = (int) (percent * 100);
        lastPercent = percent;

        if (battery > 25) {
            fillView.setBackgroundResource(2130838218);
        } else {
            fillView.setBackgroundResource(2130838219);
        }
        ViewGroup.LayoutParams params = fillView.getLayoutParams();
        params.width = (int) (percent * barWidth);
        fillView.setLayoutParams(params);
        levelText.setText(context.getString(2131230995, battery));

        if (charging) {
            chargingIcon.setVisibility(View.VISIBLE);
        } else {
            chargingIcon.setVisibility(View.GONE);
        }
    }


    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The current fill width is recalculated here against the newly measured track width.
        barWidth = findViewById(2131165276).getWidth();
        // NaN means no level has been set yet, so there is nothing to resize.
        if (!Float.isNaN(lastPercent)) {
            ViewGroup.LayoutParams params = fillView.getLayoutParams();
            int width = (int) (lastPercent * barWidth);
            // setLayoutParams requests another layout, which calls this method again, so
            // parameters are only changed when the width actually differs.
            if (params.width != width) {
                params.width = width;
                fillView.setLayoutParams(params);
            }
        }
    }

    /**
     * 更新电池电量
     */
    public final void setBatteryLevel(Intent intent) {
        int current = intent.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
        int total = intent.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
        int status = intent.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging, so the charging icon shows for both statuses.
        if (status == BatteryManager.BATTERY_STATUS_FULL || status == BatteryManager.BATTERY_STATUS_CHARGING) {
            updateLevel(current, total, true);
        } else {
            updateLevel(current, total, false);
        }
    }

    /**
     * 更新电池电量
     */
    public final void setBatteryLevel(BatteryStatus status) {
        // A null status leaves the gauge unchanged.
        if (status == null)
            return;
        int current = status.level;
        int total = status.scale;
        if (status.status == BatteryManager.BATTERY_STATUS_FULL
                        || status.status == BatteryManager.BATTERY_STATUS_CHARGING) {
            updateLevel(current, total, true);
        } else {
            updateLevel(current, total, false);
        }
    }
}
