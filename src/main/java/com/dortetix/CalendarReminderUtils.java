/*
 * Puts a daily reminder in the device calendar. addCalendarEventJS saves its arguments, checks
 * calendar permission and deletes events with the same title. addCalendarEvent then finds or
 * creates this app's calendar account, inserts a seven-day repeating event with an alert reminder,
 * and tells JS on success. The saved arguments let addCalendarEventAgain replay the request once
 * permission is granted. All state is static, and init must have stored the activity first, or
 * nothing is deleted or added.
 */
package com.dortetix;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import demo.JSBridge;
import demo.MainActivity;

import java.util.Calendar;
import java.util.TimeZone;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarReminderUtils {
	private static String CALENDER_URL = "content://com.android.calendar/calendars";
	private static String CALENDER_EVENT_URL = "content://com.android.calendar/events";
	private static String CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";

	/**
	 * These values describe the app's own calendar; checkCalendarAccount finds it by account name
	 * and type only.
	 */
	private static String CALENDARS_NAME = "wordPK_user";
	private static String CALENDARS_ACCOUNT_NAME = "wordPK_user@studio.example";
	private static String CALENDARS_ACCOUNT_TYPE = "com.dortetix.wordPK";
	private static String CALENDARS_DISPLAY_NAME = "wordPK";

	/**
	 * Set by init and read by the JS entry points and deleteEventByTitle.
	 */
	private static MainActivity _activity;
	private static String _title;
	private static String _description;
	/**
	 * These hold the last request from addCalendarEventJS, so addCalendarEventAgain can repeat it.
	 */
	private static int _hour, _min, _previousMin;

	/**
	 * 添加日历账户
	 *
	 * @param context 上下文
	 * @return 日历账户id，值小于0 则表示失败
	 */
	private static long addCalendarAccount(Context context) {
		TimeZone timeZone = TimeZone.getDefault();
		ContentValues value = new ContentValues();
		value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

		value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
		value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
		value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
		value.put(CalendarContract.Calendars.VISIBLE, 1);
		value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
		value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
				CalendarContract.Calendars.CAL_ACCESS_OWNER);
		value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
		value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
		value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
		value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

		// Only a sync adapter may insert calendars, so the URI marks the caller as one for this
		// account name and type. A null insert result becomes -1.
		Uri calendarUri = Uri.parse(CALENDER_URL);
		calendarUri = calendarUri.buildUpon()
				.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
				.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
				.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
				.build();

		Uri result = context.getContentResolver().insert(calendarUri, value);
		return result == null ? -1 : ContentUris.parseId(result);
	}

	/**
	 * 添加日历事件
	 *
	 * @param context Activity
	 * @param title 事件标题
	 * @param description 事件内容
	 * @param hour 事件小时
	 * @param min 事件分钟
	 * @param previous 提前提醒的分钟数
	 */
	public static void addCalendarEvent(Context context, String title, String description, int hour,
			int min, int previous) {
		Log.i("idiom_app", "addCalendarEvent");
		if(context == null) {
			return;
		}

		// 获取日历账户id
		int calId = checkAndAddCalendarAccount(context);
		if (calId < 0) {
			return;
		}

		// Only the hour and minute change, so the date stays today and the seconds and
		// milliseconds stay as now. For example, hour 20 and min 30 give a start at 20:30 today,
		// even if that time has passed, and an end 600000 ms later, at 20:40.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, min);
		long start = calendar.getTime().getTime();
		calendar.setTimeInMillis(start +  10 * 60 * 1000);
		long end = calendar.getTime().getTime();

		ContentValues event = new ContentValues();
		event.put(CalendarContract.Events.TITLE, title);
		event.put(CalendarContract.Events.DESCRIPTION, description);
		event.put(CalendarContract.Events.CALENDAR_ID, calId);
		event.put(CalendarContract.Events.DTSTART, start);
		event.put(CalendarContract.Events.DTEND, end);
		event.put(CalendarContract.Events.HAS_ALARM, 1);
		// The event repeats daily for seven occurrences in total, counted from the start date.
		event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=7");
		event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

		//插入表中
		Uri eventResult = context.getContentResolver().insert(Uri.parse(CALENDER_EVENT_URL), event);
		// A failed insert returns silently and JS gets no callback. A failed reminder insert
		// leaves the event in place without its alert.
		if (eventResult == null) {
			return;
		}

		//获取eventId
		long eventId = ContentUris.parseId(eventResult);

		ContentValues reminderValues = new ContentValues();
		reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
		// previous is how many minutes before each occurrence the alert fires: with 5 and a 20:30
		// start, it fires at 20:25.
		reminderValues.put(CalendarContract.Reminders.MINUTES, previous);
		reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

		Uri reminderResult = context.getContentResolver().insert(Uri.parse(CALENDER_REMINDER_URL),
				reminderValues);

		if (reminderResult == null) {
			return;
		}

		// JS is called back only when both the event and the reminder were added, with ready set
		// to true.
		try {
			JSONObject json = new JSONObject();
			json.put("ready", "true");
			ExportJavaFunction.CallBackToJS(JSBridge.class, "addCalendarEvent", json.toString());
		} catch (JSONException e) {
			Log.w("", "addCalendarEvent ERROR...");
		}
	}


	//请求权限后重新添加日历事件
	public static void addCalendarEventAgain() {
		// Uses the values saved by the last addCalendarEventJS call; before any such call they are
		// null and zero.
		Log.i("idiom_app", "addCalendarEventAgain");
		addCalendarEventJS(_title, _description, _hour, _min, _previousMin);
	}

	public static void addCalendarEventJS(String title, String description, int hour, int min, int previous)
	{
		Log.i("idiom_app", "addCalendarEventJS");
		// These are saved before the permission check, so a refused first attempt can be replayed
		// unchanged by addCalendarEventAgain.
		_title = title;
		_description = description;
		_hour = hour;
		_min = min;
		_previousMin = previous;

		// Without permission the request stops here and JS gets no callback.
		if (!PermissionCheck.checkCalendar(_activity)) {
			return;
		}
		//先删除已存在相同标题的事件
		deleteEventByTitle(title);

		addCalendarEvent(_activity, title, description, hour, min, previous);
	}

	/**
	 * 检查是否已经添加了日历账户，如果没有添加先添加一个日历账户再查询
	 * 获取账户成功返回账户id，否则返回-1
	 */
	private static int checkAndAddCalendarAccount(Context context) {
		// An existing id is reused, so repeated events share one calendar. Otherwise an account is
		// added and looked up again, and -1 is returned if the add fails.
		int oldId = checkCalendarAccount(context);
		if (oldId >= 0) {
			return oldId;
		} else {
			long addId = addCalendarAccount(context);
			if (addId >= 0) {
				// Re-queries instead of using addId. The result is the first calendar of this
				// app's account.
				return checkCalendarAccount(context);
			} else {
				return -1;
			}
		}
	}

	/**
	 * 删除指定标题的日历事件
	 *
	 * @param title 事件标题
	 */
	private static void deleteEventByTitle(String title) {
		Activity activity = _activity;
		if (activity == null) {
			return;
		}

		// The query has no selection, so every event row is read and matched by title in the loop.
		Cursor eventCursor = activity.getContentResolver().query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null);
		if(eventCursor == null){ //查询返回空值
			if(eventCursor!=null){
				eventCursor.close();
			}
			return;
		}
		try {
			if (eventCursor.getCount() > 0) {
				//遍历所有事件，找到title跟需要查询的title一样的项
				for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
					String eventTitle = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
					// A null or empty title matches nothing. Every matching event is deleted, not
					// just the first.
					if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
						//取得事件id
						int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events._ID));

						// Each match is deleted by its _ID appended to the events URI.
						Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id);
						int rows = _activity.getContentResolver().delete(deleteUri, null, null);
						if(rows == -1) {
							//事件删除失败
							return;
						}
					}
				}
			}
		} finally {
			// The finally block closes the cursor on every path, including the early return inside
			// the loop.
			if (eventCursor!=null){
				eventCursor.close();
			}
		}
	}

	/**
	 * 检查是否存在当前账户，已存在返回账户id，不存在返回-1，异常返回-1
	 *
	 * @return 存在返回账户id，不存在返回-1，异常返回-1
	 */
	private static int checkCalendarAccount(Context context) {
		// Filtering by this app's account name and type keeps calendars of other accounts out of
		// the result.
		Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDER_URL), null,
				CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
						+ CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
				new String[] { CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE }, null);
		try {
			if (cursor == null) { //查询返回空值
				return -1;
			}
			int count = cursor.getCount();
			// Takes the first calendar of this app's account. The query is filtered by account
			// name and type.
			if (count > 0) { //存在现有账户，取第一个账户的id返回
				cursor.moveToFirst();
				return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
			} else {
				return -1;
			}
		} finally {
			// The cursor is closed after the id is read, even when a return leaves the try block.
			if (cursor!=null){
				cursor.close();
			}
		}
	}

	/**
	 * Must be called before addCalendarEventJS, since the stored activity is the context for every
	 * query, delete and insert.
	 */
	public static void init(MainActivity activity) {
		_activity = activity;
	}
}
