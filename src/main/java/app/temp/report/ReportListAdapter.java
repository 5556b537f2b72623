/*
 * List adapter for per-app power usage. Each item is a PowerConsumer whose share appears as a
 * two-decimal percentage and as a progress value, next to its label and icon. A status line reads
 * draining in red when the clean interval for its uid has expired, and cleaned in green otherwise.
 * Rows are inflated once and reused through ReportItemHolder tags.
 */
package app.temp.report;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.temp.TempSettings;

public final class ReportListAdapter extends BaseAdapter {

    Activity context;
    private List items; // 数据项集合
    private TempSettings settings;


    public ReportListAdapter(Activity context, List items)
    {
        this.context = context;
        this.items = items; // 传入list数据集

        settings = new TempSettings(context);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return (long)position;
    }

    /**
     * 加载 R.layout.battery_detail_item 作为每一行的布局
     * @param convertView
     *         历史项视图
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A holder is built on every call but discarded when a recycled view already carries one.
        ReportItemHolder labelView = new ReportItemHolder(this);

        if(convertView==null)
        {
            // 填充布局文件
            convertView = inflater.inflate(R.layout.battery_detail_item, null);

            labelView.icon = (ImageView)convertView.findViewById(R.id.icon);// 图标
            labelView.nameText=(TextView)convertView.findViewById(R.id.title);// 名称
            labelView.percentText = (TextView)convertView.findViewById(R.id.percent_text);// 百分比
            labelView.progressBar = (ProgressBar)convertView.findViewById(R.id.battery_proress);// 进度条
            labelView.statusText = (TextView)convertView.findViewById(R.id.subtitle);// 清理状态

            convertView.setTag(labelView);
        }else{
            labelView = (ReportItemHolder)convertView.getTag();
        }

        PowerConsumer powerConsumer = (PowerConsumer)items.get(position);

        double value = powerConsumer.getShare();
        labelView.percentText.setText(String.format("%.2f%%", value));
        // The cast truncates: a share of 12.78 shows as 12.78% in the text but 12 on the bar.
        labelView.progressBar.setProgress((int)value);// 设置进度条进度
        labelView.nameText.setText(powerConsumer.getLabel());// 添加主标题
        labelView.icon.setImageDrawable(powerConsumer.getIcon());// 加载icon
        // Status is re-read from settings on every bind, so notifyDataSetChanged is enough to show
        // a clean.
        if(settings.isCleanTimeExpired(powerConsumer.getUid())){
        	labelView.statusText.setText("耗电中");
        	labelView.statusText.setTextColor(context.getResources().getColor(R.color.apk_status_red));
        }else{
        	labelView.statusText.setText("已清理");
            labelView.statusText.setTextColor(context.getResources().getColor(R.color.apk_status_green));
        }

        return convertView;
    }
}
