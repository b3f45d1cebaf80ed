/*
 * Turns an end time in yyyy-MM-dd HH:mm:ss form into a countdown of days, hours, minutes and
 * seconds from now. Returns an empty string when that time has passed or cannot be parsed.
 */
package com.dw.dwssp.utils;

import java.text.SimpleDateFormat;

public class TimerUtils {
    public String getTime(String endTimeText){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            long currentTime = System.currentTimeMillis();
            long endTime = df.parse(endTimeText).getTime();
            long diffTime = endTime - currentTime;
            if(diffTime <= 0){
                return result;
            }
            // Each unit comes from integer division and is then removed from the rest. For
            // example, 90061000 ms gives 1 day, and the remaining 3661000 gives 1 hour; 61000 then
            // gives 1 minute and 1 second, so the result is 剩余:1天1时1分1秒.
            long day = diffTime / (24 * 60 * 60 * 1000);
            if(day > 0){
                diffTime =  diffTime - day * (24 * 60 * 60 * 1000);
            }
            long hour = diffTime / (60 * 60* 1000);
            if(hour > 0){
                diffTime = diffTime - hour * (60 * 60 * 1000);
            }
            long min = diffTime / (60 * 1000);

            if(min > 0){
                diffTime = diffTime - min * (60 * 1000);
            }

            long se = diffTime/1000;
            result = "剩余:" + day + "天" + hour + "时" + min + "分" + se + "秒";
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
