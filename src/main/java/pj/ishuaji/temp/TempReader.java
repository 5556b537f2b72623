/*
 * Finds readable temperature sources at construction: a device sensor through SensorManager, then
 * battery and CPU temperature files under /sys. For each file list it keeps the last path that
 * gives a positive reading. readTempFile turns a file's first three bytes into whole degrees and
 * is used by both detectors, which set tempFilePath, cpuTempPath and the found flags. The context
 * is stored last and is only needed by rotateBitmap, which returns a rotated copy of a bundled
 * drawable.
 */
package pj.ishuaji.temp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public final class TempReader
{
  private boolean fileFound;
  private boolean sensorFound;
  public String tempFilePath;
  private String cpuTempPath;
  private SensorManager sensorManager;
  private Sensor tempSensor;
  Context context;

  public TempReader(Context context)
  {
    this.sensorManager = ((SensorManager)context.getSystemService(Context.SENSOR_SERVICE));
    Sensor sensor = this.sensorManager.getDefaultSensor(7);

    // When there is no default sensor, the first sensor in the list of the same type is used;
    // tempSensor stays null if neither exists.
    if (sensor == null) {
      List<Sensor> sensors = this.sensorManager.getSensorList(7);
      if (sensors.size() > 0) {
        sensor = (Sensor)sensors.get(0);
      }
      else
    	  sensor = null;
    }
    this.tempSensor = sensor;

    // The return values of both detectors are dropped here; only the paths and flags they set are
    // kept.
    detectBatteryTemp();
    detectCpuTemp();
    
    this.context = context;
  }

  // 读取文件前三个字节并换算成温度值，失败时返回 -1
  private static int readTempFile(File file)
  {
    int temp = -1;
    if (file.exists()) {
      FileInputStream stream = null;
      try
      {
        stream = new FileInputStream(file);
        byte[] bytes = new byte[3];
        stream.read(bytes, 0, 3);
        String str = new String(bytes);
        if (str.substring(0, 1).equals("-"))
          temp = Integer.parseInt(str);
        // The digit count of the parsed number sets the scale. The bytes "385" give 385, three
        // digits, so the divisor is 10^(3-2)=10 and 38.5 rounds to 39. The bytes "42" followed by
        // a newline give two digits, so the divisor is 1 and the result is 42, since parseFloat
        // ignores the trailing whitespace.
        int divisor = (int)Math.pow(10.0D, String.valueOf(Integer.parseInt(str.replaceAll("[^0-9.]", ""))).length() - 2);
        temp = Math.round(Float.parseFloat(str) / divisor);
        stream.close();
      }
      catch (Exception e){}
      finally
      {
        if (stream != null)
          try { stream.close(); } catch (Exception e) {}
      }
    }
    return temp;
  }

  private int detectBatteryTemp()
  {
    String[] paths = { "/sys/class/power_supply/battery/temp", "/sys/class/power_supply/battery/batt_temp", "/sys/devices/platform/sec-battery/power_supply/battery/batt_temp" };
    this.fileFound = false;
    int i = -1;
    
    // The loop never breaks, so a later matching path overwrites an earlier one, and each match is
    // read twice.
    for (int j = 0; j < paths.length; j++) {
      File file = new File(paths[j]);
      if ((file.exists()) && (readTempFile(file) > 0)) {
        this.tempFilePath = paths[j];
        this.fileFound = true;
        i = readTempFile(file);
      }
    }
    // A second read of 0 is reported as -1, the same as when nothing matched.
    if (i != 0)
      return i;
    return -1;
  }

  public final int detectCpuTemp()
  {
	String[] paths = 
	{ 
      "/sys/devices/platform/omap/omap_temp_sensor.0/temperature", 
      "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp", 
      "/sys/class/hwmon/hwmon0/device/temp1_input",
      "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/ext_temperature",
      "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/temperature", 
      "/sys/devices/platform/tegra-tsensor/tsensor_temperature",
      "/sys/devices/virtual/thermal/thermal_zone1/temp", 
      "/sys/devices/system/cpu/cpu0/cpufreq/FakeShmoo_cpu_temp",
      "/sys/devices/virtual/thermal/thermal_zone0/temp", 
      "/sys/devices/virtual/thermal/thermal_zone1/temp" 
	};
	
	int tmp = -1;
	this.sensorFound = false;
    // The same last-match rule as the battery list applies; tmp is a second read of the chosen
    // file, or -1 when no file matched.
    for (int i = 0; i < paths.length; i++) {
        File file = new File(paths[i]);
        if ((file.exists()) && (readTempFile(file) > 0)) {
            this.cpuTempPath = paths[i];
            this.sensorFound = true;
            tmp = readTempFile(new File(this.cpuTempPath));
        }
    }
    return tmp;
  }
  
  
  /**
   * Rotates the drawable by rotateScale degrees about its origin. createBitmap with filtering
   * returns a bitmap sized to the rotated bounds, so 90 degrees turns a 40x20 image into 20x40. It
   * needs the context that is set at the end of the constructor.
   */
  public final Bitmap rotateBitmap(float rotateScale)
  {
	  Bitmap bm = BitmapFactory.decodeResource(context.getResources(), 2130838088); //获取图像资源并创建位图对象
	  
      int imgWidth = bm.getWidth();//返回原始位图的宽  
      int imgHeight = bm.getHeight(); 
  	  
      Matrix matrix = new Matrix();
      matrix.setRotate(rotateScale);
      Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, imgWidth, imgHeight, matrix, true);
      
      return newbm;
  }
}
