/*
 * Handles the temperature alarm broadcast. When the current time string equals the saved report
 * time and daily reports are on, it flags the report in preferences and starts TempService with
 * the detail-dialog action. At any of twelve odd hours it stores a record with date, time,
 * priority and CPU temperature. Fields are rebuilt from the context on each broadcast.
 */
package app.temp.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.temp.TempReader;
import pj.ishuaji.temp.TempService;
import pj.ishuaji.temp.TempSettings;

/**
 * 广播接收器：用来接收未处于活动状态的应用发来的广播信息并做出响应 / 专门用于闹钟的接收
 *
 *
 */
public class TempAlarmReceiver extends BroadcastReceiver {

	TempSettings settings;
	Context context;
	SoftApplication app;

	// 温度记录
	TempReportDatabase reporter;

	// 每天定时记录温度的时间
	String[] alarmTimes = { "01:00", "03:00", "05:00", "07:00", "09:00", "11:00", "13:00", "15:00", "17:00", "19:00", "21:00", "23:00" };

	boolean enabled = true;

	/*
	 * 收到广播后，这里会进来做出相应的动作
	 */
	@Override
	public void onReceive(Context ctx, Intent intent) {
		context = ctx;
		reporter = new TempReportDatabase(ctx);
		settings = new TempSettings(ctx);
		app = ((SoftApplication) ctx.getApplicationContext());
		String action = intent.getAction();

		// 日志定时器
		if ("android.alarm.temp.action".equals(action)) {
			// 生成报告service
			ReportFormatter.getInstance(ctx);
			String currTime = ReportFormatter.currentTime();
			// 当前时间一致，并且每天的报告已开启，那么将在这里生成service
			if ((currTime.equals(settings.getReportTime())) && settings.isTempDetailOn()) {
				// 标记需要展示报告，并启动报告服务
				settings.context.getSharedPreferences("temponeday",Context.MODE_PRIVATE).edit().putBoolean("isNeedToShowReport", true).commit();
				Intent serviceIntent = new Intent();
				serviceIntent.setClass(ctx, TempService.class);
				serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				serviceIntent.setAction("jaldera.temperature.action.dialog.tempdetail");
				ctx.startService(serviceIntent);
			}

			// 生成24小时日志服务
			for (int i = 0; i < alarmTimes.length; i++) {
				// 获取时间
				ReportFormatter.getInstance(ctx);
				String currentTime = ReportFormatter.currentTime();

				// 看下当前的时间是否符合设定的时间表上？符合，当前记录温度
				if (this.alarmTimes[i].equals(currentTime)) {

					String proirty = "" + SoftApplication.instance2.getPriority();
					// 当前日期
					ReportFormatter.getInstance(ctx);
					String currentDate = ReportFormatter.currentDate();
					// A CPU temperature of -1 from detectCpuTemp is stored as the string -1.
					String paramCpuTemp = "" + new TempReader(this.context).detectCpuTemp();
					// 服务当前每天的数据上报上，默认插入一条数据
					reporter.addRecord(currentDate, currentTime, proirty, paramCpuTemp);
				}

				// 如果是(00:00)，这重置最高温，最低温
				if (currentTime.equals("00:00")) {
					settings.saveHighLowConfig(0, 0, "", "");
				}
			}
		}

	}
}
