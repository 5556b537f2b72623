/*
 * Listens for custom start, stop, update and close actions, for screen on and off, and for
 * battery-change broadcasts. It drives a Handler-based poll whose TempUpdateTask calls
 * updateNotification every intervalMillis. onReceive must run first, because it sets the context,
 * app, settings and intervalMillis that the poll reads, and battery-change broadcasts cache the
 * BatteryStatus that updateNotification needs. Each update turns the cached temperature into a
 * whole-degree level and keeps the high and low records in TempSettings. It then shows either a
 * normal notification with a bar image (id 755) or a high-temperature alert that opens TempService
 * (id 756), cancelling the other.
 */
package pj.ishuaji.temp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RemoteViews;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import app.temp.report.ActRestMode;
import app.temp.report.ActTempReportDetail;
import app.temp.report.ReportFormatter;
import pj.ishuaji.tools.battery.BatteryStatus;

public final class TempReceiver extends BroadcastReceiver
{
  TempSettings settings;
  SoftApplication app;
  
  Context context;
  Intent serviceIntent;
  BatteryStatus batteryStatus;
  int intervalMillis;
  /**
   * This stays true until the first high reading of a hot spell, and is reset only when a normal
   * reading arrives with dialogShowed false.
   */
  boolean firstAlert = true;
  
  // 通知栏温度图标，按温度值索引
  int[] iconIds = new int[]{2130837975, 2130837983, 2130837994, 2130838005, 2130838016, 2130838027, 2130838038, 2130838049,
			2130838060, 2130838071, 2130837984, 2130837985, 2130837986, 2130837987, 2130837988, 2130837989, 2130837990,
			2130837991, 2130837992, 2130837993, 2130837995, 2130837996, 2130837997, 2130837998, 2130837999, 2130838000,
			2130838001, 2130838002, 2130838003, 2130838004, 2130838006, 2130838007, 2130838008, 2130838009, 2130838010,
			2130838011, 2130838012, 2130838013, 2130838014, 2130838015, 2130838017, 2130838018, 2130838019, 2130838020,
			2130838021, 2130838022, 2130838023, 2130838024, 2130838025, 2130838026, 2130838028, 2130838029, 2130838030,
			2130838031, 2130838032, 2130838033, 2130838034, 2130838035, 2130838036, 2130838037, 2130838039, 2130838040,
			2130838041, 2130838042, 2130838043, 2130838044, 2130838045, 2130838046, 2130838047, 2130838048, 2130838050,
			2130838051, 2130838052, 2130838053, 2130838054, 2130838055, 2130838056, 2130838057, 2130838058, 2130838059,
			2130838061, 2130838062, 2130838063, 2130838064, 2130838065, 2130838066, 2130838067, 2130838068, 2130838069,
			2130838070, 2130838072, 2130838073, 2130838074, 2130838075, 2130838076, 2130838077, 2130838078, 2130838079,
			2130838080, 2130838081};
  
 
  Handler handler = new Handler();
  /**
   * The same Runnable instance is both posted and removed, so removeCallbacks in onReceive cancels
   * any pending run.
   */
  Runnable pollTask = new TempUpdateTask(this);
  
  
 public final void updateNotification(boolean dialogShowed)
  {
    // Nothing is shown until this instance has received a battery-change broadcast.
    if (this.batteryStatus == null)
      return;
    
    // Integer division truncates: a temperature of 387 gives level 38, and any value from 0 to 9
    // gives 0, which skips the rest of the method.
    int tempLevel = this.batteryStatus.temperature / 10; // 电池温度
    // This default quality string stays when health matches none of the four constants checked
    // below.
    String quality = context.getString(2131231027); //电池状态
    int health = batteryStatus.health;
    
    if (health == BatteryManager.BATTERY_HEALTH_GOOD)
      quality = context.getString(2131231031);
    else if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE)
      quality = context.getString(2131231029);
    else if (health == BatteryManager.BATTERY_HEALTH_DEAD)
      quality = context.getString(2131231030);
    else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT)
      quality = context.getString(2131231028);
  
    if (tempLevel != 0) {
      app.setPriority(tempLevel);
      app.setQuality(quality);
      
      // 从文件中取出是否只弹出一次值
      settings.oneShowFlag = settings.context.getSharedPreferences("temp", 0).getBoolean("oneshow", settings.oneShowFlag);
      
      // With this flag set, every update resets both the high and low records to the current level
      // and time, so the checks below find no new extreme.
      if (settings.oneShowFlag)
      {
    	  ReportFormatter.getInstance(context);
    	  String now = ReportFormatter.currentTime();
    	  ReportFormatter.getInstance(context);
    	  settings.saveHighLowConfig(tempLevel, tempLevel, now, ReportFormatter.currentTime());
      }

      // Only one record changes per update: a level of 41 over a stored high of 39 replaces the
      // high and its time and leaves the low untouched.
      if (tempLevel > settings.getHighTemp())
      {
        ReportFormatter.getInstance(context);
        settings.saveHighLowConfig(tempLevel, settings.getLowTemp(), ReportFormatter.currentTime(), settings.getLowTime());
      }
      else if(tempLevel < settings.getLowTemp())
      {
        ReportFormatter.getInstance(context);
        settings.saveHighLowConfig(settings.getHighTemp(), tempLevel, settings.getHighTime(), ReportFormatter.currentTime());
      }
    
      Notification notification = new Notification();
      NotificationManager notificationManager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
      
      // dialogShowed is false when the poll's settings switch is on, and then either the normal
      // notification or the alert is shown. When it is true, a normal reading only clears the
      // alert.
      if (!dialogShowed)
      {
    	  if (tempLevel < settings.getDangerTemp()) // 正常温度
    	  {
    		firstAlert = true;
    		notificationManager.cancel(756);
    		// The level is clamped into the icon array at both ends, so a level above the last
    		// index shows the last icon.
    		notification.icon = this.iconIds[Math.max(0, Math.min(tempLevel, this.iconIds.length - 1))]; //通知图标
      		notification.tickerText = "";  // 不显示在状态栏
      		notification.when = 1000L;
      		notification.flags |= 2;
      		Intent notificaitonIntent = new Intent(Intent.ACTION_MAIN); 
      		notificaitonIntent.addCategory(Intent.CATEGORY_LAUNCHER);
      		notificaitonIntent.setClass(context, ActTempReportDetail.class);
      		notificaitonIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      		notification.contentIntent = PendingIntent.getActivity(context, 0, notificaitonIntent, 0);  // 设置点击跳转
      		RemoteViews viewLocal = new RemoteViews(context.getPackageName(), 2130903308);
      		viewLocal.setViewVisibility(R.id.llay_progress, View.VISIBLE);
      		
      		String temperatureLabel = "当前手机温度:" + "正常";
      		SpannableStringBuilder builder = new SpannableStringBuilder(temperatureLabel);
      		ForegroundColorSpan forestGreenSpan = new ForegroundColorSpan(0xff00ff00);
      		// The label's first seven characters are the prefix ending in the colon, so the span
      		// from 7 to 9 colours just the two-character status word green.
      		builder.setSpan(forestGreenSpan, 7, 9,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      		viewLocal.setTextViewText(R.id.statusbar_txt_temperature, builder);
      		
      		
      
      		// 设置最高、最低温度
      		
      		String highTemp = "高温" + String.valueOf(settings.getHighTemp()) + "℃" ;
      		String lowTemp = "低温" + String.valueOf(settings.getLowTemp()) + "℃" ;
      		
      		viewLocal.setTextViewText(R.id.statusbar_txt_hightemp_num, highTemp);
      		viewLocal.setTextViewText(R.id.statusbar_txt_lowtemp_num, lowTemp);
      		viewLocal.setTextColor(R.id.statusbar_txt_hightemp_num, context.getResources().getColor(2131492870));
      		viewLocal.setTextColor(R.id.statusbar_txt_lowtemp_num, context.getResources().getColor(2131492870));
      		
      		
      		// 设置休息模式
      		Intent intentRest = new Intent(context, ActRestMode.class);
      		intentRest.addCategory(Intent.CATEGORY_LAUNCHER);
      		// Tapping this text view opens ActRestMode, which is a separate target from the
      		// notification body; the body opens ActTempReportDetail.
      		viewLocal.setOnClickPendingIntent(R.id.statusbar_txt_earnings,PendingIntent.getActivity(context, 0, intentRest, 0));

      		// 设置进度条
      		Bitmap bitmap = BitmapFactory.decodeResource(new TempReader(context).context.getResources(), 2130837554); //获取图像资源并创建位图对象
      		int imgWidth = bitmap.getWidth();//返回原始位图的宽  
      		int imgHeight = bitmap.getHeight();  
            	  
      		Matrix matrix = new Matrix();
      		// The bar shows the level as a percentage of the image width: level 38 on a 200 px
      		// image keeps the leftmost 76 px.
      		int wantWidth = tempLevel * imgWidth / 100;
            	  
      		// createBitmap does not accept a zero or negative width, so a 1 px slice is used when
      		// the scaled width is 0 or below.
      		Bitmap newbm = wantWidth <= 0 ?Bitmap.createBitmap(bitmap, 0, 0, 1, imgHeight, matrix, true):Bitmap.createBitmap(bitmap, 0, 0, wantWidth, imgHeight, matrix, true);
      		viewLocal.setImageViewBitmap(R.id.statusbar_imgView, newbm);
      		notification.contentView = viewLocal;
      		notificationManager.notify(755, notification);
    	  }else // 高温的时候，以dialog的形式提醒
        {
    		// The start time is saved only on the first high reading, so highTempTime counts the
    		// minutes since the spell began; 450000 ms elapsed gives 450000/1000/60 = 7.
    		if (firstAlert)
    		{
    			settings.saveHighTempStartTime(System.currentTimeMillis()); //保存开始时间
    			firstAlert = !firstAlert;
    		}
    		long startTime = settings.getHighTempStartTime();
    		long highTempTime = (System.currentTimeMillis() - startTime) / 1000/ 60;
    		// The normal notification is removed so that only the alert remains.
    		notificationManager.cancel(755);
    		notification.icon = this.iconIds[Math.min(tempLevel, this.iconIds.length - 1)]; //通知图标
      		notification.tickerText = "高温提醒";
      		notification.when = 1000L;
      		notification.flags |= 2;
      		Intent notificaitonIntent = new Intent(); 
      		notificaitonIntent.setClass(context, TempService.class);
      		notificaitonIntent.setAction("jaldera.temperature.action.dialog.highTemp");
      		//启动service， 显示对话框
      		
      		notification.contentIntent = PendingIntent.getService(context, 0, notificaitonIntent, 0);  // 设置点击跳转
      		RemoteViews viewLocal = new RemoteViews(context.getPackageName(), 2130903309);
      		
      		viewLocal.setTextViewText(R.id.statusbar_txt_super_highTemp, "手机已超过设定高温" + highTempTime + "分钟");
      		viewLocal.setTextViewText(R.id.statusbar_txt_yourset_highTemp, "设定高温为" + settings.getDangerTemp() + "℃");
      		notification.contentView = viewLocal;
      		notificationManager.notify(756, notification);
        }
	  }else
	  {
		  // Here only the alert is cleared. No normal notification is posted and firstAlert is
		  // left as it is, so a later hot reading keeps the old start time.
		  if (tempLevel < settings.getDangerTemp())
		  {
			  notificationManager.cancel(756);
		  }else
		  {
			  // This repeats the alert built in the other branch for the same high-temperature
			  // case.
			  if (firstAlert)
	    		{
	    			settings.saveHighTempStartTime(System.currentTimeMillis()); //保存开始时间
	    			firstAlert = !firstAlert;
	    		}
	    		long startTime = settings.getHighTempStartTime();
	    		long highTempTime = (System.currentTimeMillis() - startTime) / 1000/ 60;
	    		notificationManager.cancel(755);
	    		notification.icon = this.iconIds[Math.min(tempLevel, this.iconIds.length - 1)]; //通知图标
	      		notification.tickerText = "高温提醒";
	      		notification.when = 1000L;
	      		notification.flags |= 2;
	      		Intent notificaitonIntent = new Intent(); 
	      		notificaitonIntent.setClass(context, TempService.class);
	      		notificaitonIntent.setAction("jaldera.temperature.action.dialog.highTemp");
	      		//启动service， 显示对话框
	      		
	      		notification.contentIntent = PendingIntent.getService(context, 0, notificaitonIntent, 0);  // 设置点击跳转
	      		RemoteViews viewLocal = new RemoteViews(context.getPackageName(), 2130903309);
	      		
	      		viewLocal.setTextViewText(R.id.statusbar_txt_super_highTemp, "手机已超过设定高温" + highTempTime + "分钟");
	      		viewLocal.setTextViewText(R.id.statusbar_txt_yourset_highTemp, "设定高温为" + settings.getDangerTemp() + "℃");
	      		notification.contentView = viewLocal;
	      		notificationManager.notify(756, notification);
		  }
		 
	  }
    }
 }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // These fields are refreshed on every broadcast, so the poll uses the context, settings and
    // interval from the latest one.
    this.context = context;
    this.app = ((SoftApplication)context.getApplicationContext());
    settings = new TempSettings(context);
    
    // getTempTime is read as minutes: 5 gives 5 * 1000 * 60 = 300000 ms between polls.
    intervalMillis = settings.getTempTime() * 1000 * 60;
    serviceIntent = new Intent(context, TempService.class);
    
    // Stop, screen-off and close all cancel the pending poll, and only stop also stops
    // TempService. Update and screen-on run a poll at once, while a battery change only caches the
    // status for the next poll.
    if (intent.getAction().equals("jaldera.temp.start"))
      context.startService(serviceIntent);
    else if (intent.getAction().equals("jaldera.temp.stop")){
      handler.removeCallbacks(pollTask);
      context.stopService(serviceIntent);
    }
    else if (intent.getAction().equals("android.intent.action.SCREEN_OFF"))
      handler.removeCallbacks(pollTask);
    else if (intent.getAction().equals("jaldera.temp.update"))
      handler.postDelayed(pollTask, 0L);
    else if (intent.getAction().equals("android.intent.action.SCREEN_ON"))
      handler.postDelayed(pollTask, 0L);
    else if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED))
      batteryStatus = BatteryStatus.fromIntent(intent);
    else if (intent.getAction().equals("jaldera.temp.close"))
    	handler.removeCallbacks(pollTask);
  }
}
