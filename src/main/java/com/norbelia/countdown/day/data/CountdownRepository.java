/*
 * Persists countdown events and settings as Gson JSON in a lazily opened MMKV store, and turns the
 * event list into other forms: a pipe-delimited text backup, an iCalendar file, cover JPEGs and
 * poster PNGs under the app's internal files directory. loadEvents seeds four sample events on
 * first use and sets a seeded flag, so a list emptied later stays empty. importBackup parses
 * backup text, merges it by id into a caller's list and stores the result through saveEvents. All
 * exports land in one folder that listExports, shareExport and deleteExport read back. Most file
 * methods report failure by returning null or false rather than throwing.
 */
package com.norbelia.countdown.day.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.norbelia.countdown.day.model.CalendarMode;
import com.norbelia.countdown.day.model.CardThemeId;
import com.norbelia.countdown.day.model.CountdownEvent;
import com.norbelia.countdown.day.model.CountdownSettings;
import com.norbelia.countdown.day.model.EventCategory;
import com.norbelia.countdown.day.model.ExportFileResult;
import com.norbelia.countdown.day.model.ExportFileType;
import com.norbelia.countdown.day.model.ExportHistoryItem;
import com.norbelia.countdown.day.model.LunarDateInfo;
import com.norbelia.countdown.day.model.RepeatMode;
import com.norbelia.countdown.day.model.SolarDateValue;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import kotlin.TuplesKt;
import unnamed.CalendarConverter;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.norbelia.countdown.day.R;
import kotlin.Pair;
import kotlin.ranges.RangesKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Keeps no in-memory copy of events: every load reads the store again and every save writes the
 * full list.
 */
public final class CountdownRepository {
   public static final CountdownRepository.Companion Companion = new CountdownRepository.Companion(null);
   public static final int MAX_BATCH_SIZE = 8;
   private final Context context;
   private final Gson gson;
   /**
    * Defers creating the store until getStore is first called.
    */
   private final Lazy storeLazy;

   public CountdownRepository(Context context) {
      this.context = context;
      this.gson = new Gson();
      this.storeLazy = LazyKt.lazy(CountdownRepository::createStore);
   }

   /**
    * Opens the store by a fixed ID, so every repository instance reads and writes the same keys.
    */
   public static MMKV createStore() {
      return MMKV.mmkvWithID("anguo_countdown_day_store_v1");
   }

   private final MMKV getStore() {
      return (MMKV)this.storeLazy.getValue();
   }

   /**
    * Seeds samples only when the JSON is blank and the seeded flag is unset. Entries with a blank
    * id are dropped, so an event without an id never reaches callers. Example: a fresh install has
    * neither JSON nor flag, so four seed events are saved and returned; once the user deletes them
    * all, saveEvents stores an empty JSON array, which parses to an empty list instead of
    * reseeding.
    */
   public final List<CountdownEvent> loadEvents() {
      String raw = this.getStore().decodeString("countdown_events_v1", "");
      if (raw == null) {
         raw = "";
      }

      // Once set, this flag stops the seed events from being recreated when the stored list is
      // later blank.
      boolean seeded = this.getStore().decodeBool("countdown_seeded_v1", false);
      if (StringsKt.isBlank(raw) && !seeded) {
         List seeds = this.createSeedEvents();
         this.saveEvents(seeds);
         this.getStore().encode("countdown_seeded_v1", true);
         return seeds;
      } else if (StringsKt.isBlank(raw)) {
         return CollectionsKt.emptyList();
      } else {
         try {
            // Gson needs this TypeToken subclass to keep the CountdownEvent element type; with a
            // raw List it would build maps, and the cast in the loop would throw.
            Type type = (new CountdownRepository$loadEvents$type$1()).getType();
            List parsed = (List)this.gson.fromJson(raw, type);
            if (parsed != null) {
               List<CountdownEvent> result = new ArrayList();
               Iterator iterator = parsed.iterator();

               while(iterator.hasNext()) {
                  CountdownEvent event = (CountdownEvent)iterator.next();
                  if (!StringsKt.isBlank(event.getId())) {
                     result.add(event);
                  }
               }

               return result;
            }
         } catch (Throwable e) {
         }

         // Reached when the JSON is malformed or parses to null; the unreadable text stays in the
         // store until the next save overwrites it.
         return CollectionsKt.emptyList();
      }
   }

   /**
    * Replaces the whole stored list with one JSON string and sets the seeded flag, so an empty
    * list saved here is not reseeded by loadEvents.
    */
   public final void saveEvents(List events) {
      MMKV store = this.getStore();
      String json = this.gson.toJson(events);
      store.encode("countdown_events_v1", json);
      this.getStore().encode("countdown_seeded_v1", true);
   }

   /**
    * Falls back to a default CountdownSettings when nothing is stored, the JSON is malformed, or
    * Gson returns null.
    */
   public final CountdownSettings loadSettings() {
      String raw = this.getStore().decodeString("countdown_settings_v1", "");
      if (raw == null) {
         raw = "";
      }

      if (StringsKt.isBlank(raw)) {
         return new CountdownSettings();
      }

      try {
         CountdownSettings settings = this.gson.fromJson(raw, CountdownSettings.class);
         return settings == null ? new CountdownSettings() : settings;
      } catch (Throwable e) {
         return new CountdownSettings();
      }
   }

   /**
    * Overwrites the stored settings with the JSON of the given object.
    */
   public final void saveSettings(CountdownSettings settings) {
      this.getStore().encode("countdown_settings_v1", this.gson.toJson(settings));
   }

   /**
    * Builds four sample events relative to today: a yearly lunar event on month 1 day 1 of today's
    * lunar year, a yearly solar event on 1 January, a monthly event on day 15 of the current
    * month, and a one-off event dated 120 days back. Their timestamps are staggered by 1000 ms so
    * they differ and follow the array order.
    */
   private final List createSeedEvents() {
      CountdownEvent[] events = new CountdownEvent[4];
      long now = System.currentTimeMillis();
      CalendarConverter converter = CalendarConverter.INSTANCE;
      SolarDateValue today = converter.today();
      LunarDateInfo lunarToday = converter.solarToLunar(this.context, today.getYear(), today.getMonth(), today.getDay());
      // Example: if today is 1 May in a non-leap year, 120 days back lands on 1 January of the
      // same year.
      SolarDateValue travelDate = converter.addDays(today, -120);
      events[0] = new CountdownEvent("seed_spring_festival", this.context.getString(R.string.seed_spring_festival_title), EventCategory.FESTIVAL.getKey(), CalendarMode.LUNAR.getKey(), lunarToday.getLunarYear(), 1, 1, false, RepeatMode.YEARLY.getKey(), true, false, CardThemeId.CRIMSON_SUNSET.getKey(), "", this.context.getString(R.string.seed_spring_festival_note), 3, now - 4000L, now - 4000L);
      events[1] = new CountdownEvent("seed_new_year", this.context.getString(R.string.seed_new_year_title), EventCategory.FESTIVAL.getKey(), CalendarMode.SOLAR.getKey(), today.getYear(), 1, 1, false, RepeatMode.YEARLY.getKey(), false, false, CardThemeId.NAVY_GOLD.getKey(), "", this.context.getString(R.string.seed_new_year_note), 1, now - 3000L, now - 3000L);
      events[2] = new CountdownEvent("seed_payday", this.context.getString(R.string.seed_payday_title), EventCategory.WORK.getKey(), CalendarMode.SOLAR.getKey(), today.getYear(), today.getMonth(), 15, false, RepeatMode.MONTHLY.getKey(), false, false, CardThemeId.EMERALD_AURORA.getKey(), "", this.context.getString(R.string.seed_payday_note), 1, now - 2000L, now - 2000L);
      events[3] = new CountdownEvent("seed_journey_start", this.context.getString(R.string.seed_journey_start_title), EventCategory.ANNIVERSARY.getKey(), CalendarMode.SOLAR.getKey(), travelDate.getYear(), travelDate.getMonth(), travelDate.getDay(), false, RepeatMode.NONE.getKey(), false, false, CardThemeId.ROSE_SILK.getKey(), "", this.context.getString(R.string.seed_journey_start_note), 0, now - 1000L, now - 1000L);
      return CollectionsKt.listOf(events);
   }

   /**
    * Writes one VEVENT block with CRLF line ends, as iCalendar requires. DTSTART has no zone
    * suffix, so it is a floating local time made from the date and the given hour and minute, for
    * example the date 2026-03-07 with hh 09 and mm 30 gives 20260307T093000. The RRULE line
    * appears only for a non-blank rule, and each enabled reminder setting adds one VALARM, up to
    * four per event.
    */
   private final void appendEvent(StringBuilder builder, String uid, String dtStamp, SolarDateValue solarDate, String hh, String mm, String title, String description, String rrule, CountdownSettings settings) {
      String dtDate = (new StringBuilder()).append(solarDate.getYear()).append(CalendarConverter.INSTANCE.pad2(solarDate.getMonth())).append(CalendarConverter.INSTANCE.pad2(solarDate.getDay())).toString();
      builder.append("BEGIN:VEVENT\r\n");
      builder.append("UID:" + uid + "\r\n");
      builder.append("DTSTAMP:" + dtStamp + "\r\n");
      builder.append("DTSTART:" + dtDate + "T" + hh + mm + "00\r\n");
      builder.append("DURATION:PT30M\r\n");
      builder.append("SUMMARY:" + title + "\r\n");
      builder.append("DESCRIPTION:" + description + "\r\n");
      if (rrule != null && !StringsKt.isBlank(rrule)) {
         builder.append("RRULE:" + rrule + "\r\n");
      }

      // Triggers are ISO 8601 durations relative to the start: PT0M fires at the start, -P1D one
      // day before, and so on.
      if (settings.getRemindOnDay()) {
         this.appendAlarm(builder, "PT0M", title);
      }

      if (settings.getRemindDayBefore()) {
         this.appendAlarm(builder, "-P1D", title);
      }

      if (settings.getRemindThreeDaysBefore()) {
         this.appendAlarm(builder, "-P3D", title);
      }

      if (settings.getRemindWeekBefore()) {
         this.appendAlarm(builder, "-P7D", title);
      }

      builder.append("END:VEVENT\r\n");
   }

   /**
    * Adds a display alarm whose text is the event summary, which exportCalendar has already
    * escaped.
    */
   private final void appendAlarm(StringBuilder builder, String trigger, String title) {
      builder.append("BEGIN:VALARM\r\n");
      builder.append("ACTION:DISPLAY\r\n");
      builder.append("TRIGGER:" + trigger + "\r\n");
      builder.append("DESCRIPTION:" + title + "\r\n");
      builder.append("END:VALARM\r\n");
   }

   /**
    * Escapes text for iCalendar TEXT values. Backslashes are doubled first so the backslashes
    * added afterwards are not doubled again, and CRLF is replaced before a lone LF so a CRLF
    * becomes one \n, not two. Example: a,b;c becomes a\,b\;c.
    */
   private final String escapeIcsText(String value) {
      return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(value, "\\", "\\\\", false), "\r\n", "\\n", false), "\n", "\\n", false), ",", "\\,", false), ";", "\\;", false);
   }

   /**
    * Formats an instant as a UTC iCalendar stamp, date digits, T, time digits, Z. Calendar months
    * are zero-based, hence the +1.
    */
   private final String formatUtcStamp(long ts) {
      Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      utc.setTimeInMillis(ts);
      return (new StringBuilder()).append(utc.get(Calendar.YEAR)).append(CalendarConverter.INSTANCE.pad2(utc.get(Calendar.MONTH) + 1)).append(CalendarConverter.INSTANCE.pad2(utc.get(Calendar.DAY_OF_MONTH))).append("T").append(CalendarConverter.INSTANCE.pad2(utc.get(Calendar.HOUR_OF_DAY))).append(CalendarConverter.INSTANCE.pad2(utc.get(Calendar.MINUTE))).append(CalendarConverter.INSTANCE.pad2(utc.get(Calendar.SECOND))).append("Z").toString();
   }

   /**
    * Percent-escapes what would break a backup line: the | separator and line breaks. % goes first
    * so a literal %7C in the input becomes %257C and decodes back to %7C rather than |.
    */
   private final String encodeField(String value) {
      String result = StringsKt.replace(value, "%", "%25", false);
      result = StringsKt.replace(result, "|", "%7C", false);
      result = StringsKt.replace(result, "\r", "%0D", false);
      result = StringsKt.replace(result, "\n", "%0A", false);
      return result;
   }

   /**
    * Undoes encodeField in reverse order; %25 is decoded last so %257C yields %7C and not |.
    */
   private final String decodeField(String value) {
      String result = StringsKt.replace(value, "%0A", "\n", false);
      result = StringsKt.replace(result, "%0D", "\r", false);
      result = StringsKt.replace(result, "%7C", "|", false);
      result = StringsKt.replace(result, "%25", "%", false);
      return result;
   }

   /**
    * Returns the covers folder under internal storage, creating it when absent.
    */
   private final File getCoversDir() {
      File dir = new File(this.context.getFilesDir(), "countdown_covers");
      if (!dir.exists()) {
         dir.mkdirs();
      }

      return dir;
   }

   /**
    * One folder for every export kind; listExports and deleteExport treat it as the only export
    * location.
    */
   private final File getExportsDir() {
      File dir = new File(this.context.getFilesDir(), "countdown_exports");
      if (!dir.exists()) {
         dir.mkdirs();
      }

      return dir;
   }

   /**
    * Produces a line-based backup: a header, the export time, a count, then one EV: line per event
    * with 17 fields in a fixed order joined by |. Every field passes through encodeField, so
    * separators and newlines inside titles or notes do not split a line. importBackup reads fields
    * by these positions, so reordering them would misread existing backups.
    */
   public final String buildBackupText(List events) {
      StringBuilder builder = new StringBuilder("ANGUO_COUNTDOWN_BACKUP_V1\n");
      builder.append("EXPORTED_AT=" + System.currentTimeMillis() + "\n");
      builder.append("COUNT=" + events.size() + "\n");
      Iterator iterator = events.iterator();

      while(iterator.hasNext()) {
         CountdownEvent event = (CountdownEvent)iterator.next();
         // Booleans are written as 1 or 0; importBackup also accepts true in any case.
         List fields = CollectionsKt.listOf(new String[]{event.getId(), event.getTitle(), event.getCategory(), event.getCalendarMode(), String.valueOf(event.getYear()), String.valueOf(event.getMonth()), String.valueOf(event.getDay()), event.isLeapMonth() ? "1" : "0", event.getRepeatMode(), event.isPinned() ? "1" : "0", event.isArchived() ? "1" : "0", event.getThemeId(), event.getCoverPath(), event.getNote(), String.valueOf(event.getRemindAdvanceDays()), String.valueOf(event.getCreatedAt()), String.valueOf(event.getUpdatedAt())});
         builder.append("EV:");
         builder.append(CollectionsKt.joinToString(fields, "|", "", "", -1, "...", field -> encodeFieldFor(this, (String)field)));
         builder.append("\n");
      }

      return builder.toString();
   }

   /**
    * Returns null for an empty list, on any error, or when the written file is missing or empty;
    * otherwise the result carries the path, name, size and event count.
    */
   public final ExportFileResult exportBackup(List events) {
      if (events.isEmpty()) {
         return null;
      } else {
         try {
            String text = this.buildBackupText(events);
            String fileName = (new StringBuilder()).append("countdown_backup_").append(System.currentTimeMillis()).append(".txt").toString();
            File file = new File(this.getExportsDir(), fileName);
            FilesKt.writeText(file, text, Charsets.UTF_8);
            return !file.exists() || file.length() <= 0L ? null : new ExportFileResult(file.getAbsolutePath(), fileName, file.length(), events.size(), false);
         } catch (Throwable e) {
            return null;
         }
      }
   }

   /**
    * Lines are normalized to LF, trimmed and blank ones dropped; the first remaining line must be
    * the header or nothing is imported. Only EV: lines with at least 14 fields and a non-blank
    * title become events, and other lines such as EXPORTED_AT and COUNT are ignored. Returns null
    * when the header is missing or no event survives, leaving the store untouched.
    */
   public final Pair<Integer, List<CountdownEvent>> importBackup(List target, String backupText) {
      Iterable rawLines = StringsKt.split(StringsKt.replace(backupText, "\r\n", "\n", false), new String[]{"\n"}, false, 0);
      Collection trimmedLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(rawLines, 10));
      Iterator lineIterator = rawLines.iterator();

      while(lineIterator.hasNext()) {
         String line = (String)lineIterator.next();
         trimmedLines.add(StringsKt.trim(line).toString());
      }

      List lines = new ArrayList();
      lineIterator = trimmedLines.iterator();

      while(lineIterator.hasNext()) {
         String line = (String)lineIterator.next();
         if (line.length() > 0) {
            lines.add(line);
         }
      }

      if (!lines.isEmpty() && Intrinsics.areEqual(CollectionsKt.first(lines), "ANGUO_COUNTDOWN_BACKUP_V1")) {
         List importedEvents = new ArrayList();
         long now = System.currentTimeMillis();
         Iterator iterator = CollectionsKt.drop(lines, 1).iterator();

         while(iterator.hasNext()) {
            String line = (String)iterator.next();
            if (StringsKt.startsWith(line, "EV:", false)) {
               // Splitting on | cannot cut inside a field, because encodeField turned every
               // literal | into %7C; decodeField runs on each field after the split.
               Iterable rawFields = StringsKt.split(StringsKt.removePrefix(line, "EV:"), new String[]{"|"}, false, 0);
               List fields = new ArrayList(CollectionsKt.collectionSizeOrDefault(rawFields, 10));
               Iterator fieldIterator = rawFields.iterator();

               while(fieldIterator.hasNext()) {
                  String field = (String)fieldIterator.next();
                  fields.add(this.decodeField(field));
               }

               // Fields 0 to 13 are read directly; fields 14 to 16 fall back to defaults when
               // missing.
               if (fields.size() >= 14) {
                  CharSequence rawId = (CharSequence)fields.get(0);
                  // The running count keeps generated ids within one import distinct, such as
                  // imp_<now>_0 and then imp_<now>_1.
                  if (StringsKt.isBlank(rawId)) {
                     rawId = "imp_" + now + "_" + importedEvents.size();
                  }

                  String id = (String)rawId;
                  String title = StringsKt.trim((CharSequence)fields.get(1)).toString();
                  if (!StringsKt.isBlank(title)) {
                     String coverCandidate = (String)(12 < fields.size() ? fields.get(12) : "");
                     // Drop cover paths whose file no longer exists
                     String coverPath = !StringsKt.isBlank(coverCandidate) && (new File(coverCandidate)).exists() ? coverCandidate : "";
                     // Keys pass through fromKey and back through getKey, so the stored value is
                     // always a key one of these enums produces.
                     String category = EventCategory.Companion.fromKey((String)fields.get(2)).getKey();
                     String calendarMode = CalendarMode.Companion.fromKey((String)fields.get(3)).getKey();
                     Integer parsedYear = StringsKt.toIntOrNull((String)fields.get(4));
                     // A missing or non-numeric year becomes 2026 before clampYear limits it.
                     int year = CalendarConverter.INSTANCE.clampYear(parsedYear != null ? parsedYear : 2026);
                     Integer parsedMonth = StringsKt.toIntOrNull((String)fields.get(5));
                     // Month and day are only clamped to 1 to 12 and 1 to 31, so 31 February
                     // passes through unchanged.
                     int month = RangesKt.coerceIn(parsedMonth != null ? parsedMonth : 1, 1, 12);
                     Integer parsedDay = StringsKt.toIntOrNull((String)fields.get(6));
                     int day = RangesKt.coerceIn(parsedDay != null ? parsedDay : 1, 1, 31);
                     boolean leapMonth = Intrinsics.areEqual(fields.get(7), "1") || StringsKt.equals((String)fields.get(7), "true", true);
                     String repeatMode = RepeatMode.Companion.fromKey((String)fields.get(8)).getKey();
                     boolean pinned = Intrinsics.areEqual(fields.get(9), "1") || StringsKt.equals((String)fields.get(9), "true", true);
                     boolean archived = Intrinsics.areEqual(fields.get(10), "1") || StringsKt.equals((String)fields.get(10), "true", true);
                     String themeId = CardThemeId.Companion.fromKey((String)fields.get(11)).getKey();
                     String note = (String)(13 < fields.size() ? fields.get(13) : "");
                     // A missing or non-numeric advance becomes 1, and missing or bad timestamps
                     // become the import time.
                     Integer parsedAdvance = StringsKt.toIntOrNull((String)(14 < fields.size() ? fields.get(14) : "1"));
                     int advance = parsedAdvance != null ? parsedAdvance : 1;
                     Long parsedCreated = StringsKt.toLongOrNull((String)(15 < fields.size() ? fields.get(15) : String.valueOf(now)));
                     long created = parsedCreated != null ? parsedCreated : now;
                     Long parsedUpdated = StringsKt.toLongOrNull((String)(16 < fields.size() ? fields.get(16) : String.valueOf(now)));
                     long updated = parsedUpdated != null ? parsedUpdated : now;
                     importedEvents.add(new CountdownEvent(id, title, category, calendarMode, year, month, day, leapMonth, repeatMode, pinned, archived, themeId, coverPath, note, advance, created, updated));
                  }
               }
            }
         }

         if (importedEvents.isEmpty()) {
            return null;
         } else {
            // Imported events replace existing ones with the same id
            LinkedHashMap<String, CountdownEvent> merged = new LinkedHashMap();
            // LinkedHashMap keeps the target order: an imported id already present keeps its place
            // but takes the new value, and new ids go last. Example: target [a, b] with imported
            // [b2, c], where b2 has b's id, gives [a, b2, c].
            Iterator eventIterator = target.iterator();

            while(eventIterator.hasNext()) {
               CountdownEvent ev = (CountdownEvent)eventIterator.next();
               merged.put(ev.getId(), ev);
            }

            eventIterator = importedEvents.iterator();

            while(eventIterator.hasNext()) {
               CountdownEvent ev = (CountdownEvent)eventIterator.next();
               merged.put(ev.getId(), ev);
            }

            List mergedEvents = CollectionsKt.toList(merged.values());
            this.saveEvents(mergedEvents);
            // The count is of parsed events, including those that replaced existing ids.
            return TuplesKt.to(importedEvents.size(), mergedEvents);
         }
      } else {
         return null;
      }
   }

   /**
    * Copies an image from a content Uri into a JPEG in the covers folder and returns its absolute
    * path, or null on any failure. The Uri is opened twice: a bounds-only decode reads the size
    * without loading pixels, then the real decode uses the chosen sample size.
    */
   public final String saveCoverImage(Uri uri) {
      try {
         BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
         int sampleSize = 1;
         boundsOptions.inJustDecodeBounds = true;
         InputStream boundsStream = this.context.getContentResolver().openInputStream(uri);
         if (boundsStream != null) {
            try {
               BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
            } catch (Throwable e) {
               CloseableKt.closeFinally(boundsStream, e);
               throw e;
            }

            CloseableKt.closeFinally(boundsStream, null);
         }

         // Math.max keeps the sizes positive when the bounds decode failed, so the loop below then
         // leaves sampleSize at 1.
         int width = Math.max(1, boundsOptions.outWidth);
         int height = Math.max(1, boundsOptions.outHeight);
         // Double the sample size until both sides fit within 1280 px
         while(width / sampleSize > 1280 || height / sampleSize > 1280) {
            // Example: a 4000 x 3000 image needs 4, because 4000 / 2 = 2000 is still over 1280 and
            // 4000 / 4 = 1000 is not, which decodes at about 1000 x 750.
            sampleSize *= 2;
         }

         BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
         decodeOptions.inSampleSize = sampleSize;
         InputStream imageStream = this.context.getContentResolver().openInputStream(uri);
         if (imageStream == null) {
            return null;
         }

         Bitmap bitmap;
         try {
            bitmap = BitmapFactory.decodeStream(imageStream, null, decodeOptions);
         } catch (Throwable e) {
            CloseableKt.closeFinally(imageStream, e);
            throw e;
         }

         CloseableKt.closeFinally(imageStream, null);
         if (bitmap == null) {
            return null;
         }

         // The name uses the current millisecond, so each call writes a new file; earlier covers
         // are not removed here.
         File file = new File(this.getCoversDir(), "cover_" + System.currentTimeMillis() + ".jpg");
         FileOutputStream out = new FileOutputStream(file);

         try {
            // JPEG quality 88 of 100; the bitmap is recycled only after the stream is closed and
            // must not be used again.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 88, out);
         } catch (Throwable e) {
            CloseableKt.closeFinally(out, e);
            throw e;
         }

         CloseableKt.closeFinally(out, null);
         bitmap.recycle();
         return file.exists() && file.length() > 0L ? file.getAbsolutePath() : null;
      } catch (Throwable e) {
         return null;
      }
   }

   /**
    * Compares canonical paths so that .. segments and links are resolved before the prefix test.
    * Returns false for a missing file, a non-matching path, or an error while resolving the file;
    * an IOException from resolving the folder itself propagates unchecked.
    */
   public final boolean deleteExport(String path) {
      try {
         File file = new File(path);
         String root = this.getExportsDir().getCanonicalPath();

         try {
            String canonical = file.getCanonicalPath();
            // Only files inside the exports folder may be deleted
            if (StringsKt.startsWith(canonical, root, false) && file.exists()) {
               return file.delete();
            }
         } catch (Throwable e) {
         }

         return false;
      } catch (IOException e) {
         // rethrowUnchecked throws the IOException itself without wrapping; its return type only
         // lets it appear in a throw statement.
         throw rethrowUnchecked(e);
      }
   }

   /**
    * Builds an iCalendar file from the events, skipping archived ones unless asked, and writes it
    * as a timestamped .ics in the exports folder. Every event starts at the notify hour and minute
    * from settings. Returns null when filtering leaves nothing or the write fails; the count in
    * the result is the number of VEVENT blocks, which can differ from the number of events.
    */
   public final ExportFileResult exportCalendar(List events, CountdownSettings settings, boolean includeArchived) {
      List filtered;
      if (includeArchived) {
         filtered = events;
      } else {
         filtered = new ArrayList();
         Iterator iterator = events.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            CountdownEvent event = (CountdownEvent)element;
            if (!event.isArchived()) {
               filtered.add(element);
            }
         }
      }

      if (filtered.isEmpty()) {
         return null;
      } else {
         CalendarConverter converter = CalendarConverter.INSTANCE;
         // This is todayStartMillis, not the current instant, and every occurrence below is
         // compared against it.
         long now = converter.todayStartMillis();
         String hh = converter.pad2(RangesKt.coerceIn(settings.getNotifyHour(), 0, 23));
         String mm = converter.pad2(RangesKt.coerceIn(settings.getNotifyMinute(), 0, 59));
         // One DTSTAMP is shared by every event in the file.
         String dtStamp = this.formatUtcStamp(System.currentTimeMillis());
         String productId = "-//Brightleaf//CountdownDay Android//CN";
         StringBuilder builder = new StringBuilder();
         builder.append("BEGIN:VCALENDAR\r\n");
         builder.append("VERSION:2.0\r\n");
         builder.append("PRODID:" + productId + "\r\n");
         builder.append("CALSCALE:GREGORIAN\r\n");
         builder.append("METHOD:PUBLISH\r\n");
         int successCount = 0;
         Iterator eventIterator = filtered.iterator();

         while(eventIterator.hasNext()) {
            CountdownEvent event = (CountdownEvent)eventIterator.next();
            CalendarMode calendarMode = event.calendarModeEnum();
            RepeatMode repeatMode = event.repeatModeEnum();
            String summary = this.escapeIcsText(event.getTitle());
            StringBuilder descriptionBuilder = new StringBuilder();
            if (!StringsKt.isBlank(event.getNote())) {
               descriptionBuilder.append(event.getNote());
               descriptionBuilder.append(" | ");
            }

            descriptionBuilder.append(this.context.getString(R.string.calendar_description_suffix));
            String description = this.escapeIcsText(descriptionBuilder.toString());
            if (calendarMode == CalendarMode.LUNAR && repeatMode == RepeatMode.YEARLY) {
               // Lunar dates have no RRULE form: write up to three upcoming occurrences
               SolarDateValue nowSolar = CalendarConverter.INSTANCE.solarFromMillis(now);
               // Scans six lunar years, from last year to four years ahead, stopping at the third
               // date on or after today; years outside 1900 to 2100 are skipped. Each year gets
               // its own UID, so every occurrence is a separate event with no RRULE. Example: in
               // 2026 the scan covers 2025 to 2030, and if the 2025 date has passed but the 2026
               // one has not, 2026 to 2028 are written.
               int year = nowSolar.getYear() - 1;
               int lastYear = nowSolar.getYear() + 4;
               if (year <= lastYear) {
                  int added = 0;

                  while(added < 3) {
                     if (1900 <= year && year < 2101) {
                        // The leap flag is applied only in years whose leap month equals the
                        // event's month; in other years the regular month is converted.
                        boolean isLeap = event.isLeapMonth() && CalendarConverter.INSTANCE.leapMonthOf(year) == event.getMonth();
                        SolarDateValue date = CalendarConverter.INSTANCE.lunarToSolar(year, event.getMonth(), event.getDay(), isLeap);
                        long startMillis = CalendarConverter.INSTANCE.toMillis(date.getYear(), date.getMonth(), date.getDay());
                        if (startMillis >= now) {
                           String uid = event.getId() + "_lunar_" + year + "@brightleaf.example";
                           this.appendEvent(builder, uid, dtStamp, date, hh, mm, summary, description, null, settings);
                           ++added;
                           ++successCount;
                        }
                     }

                     // Stops after the last year even when fewer than three dates were found, so
                     // such an event contributes fewer entries.
                     if (year == lastYear) {
                        break;
                     }

                     ++year;
                  }
               }
            } else {
               // Other events get one VEVENT at their next occurrence. Only solar weekly, monthly
               // and yearly repeats get an RRULE; one-off events and lunar events that do not
               // repeat yearly are written once.
               SolarDateValue date = CalendarConverter.INSTANCE.nextOccurrence(event, now);
               String rrule = null;
               if (calendarMode == CalendarMode.SOLAR && repeatMode == RepeatMode.WEEKLY) {
                  rrule = "FREQ=WEEKLY";
               } else if (calendarMode == CalendarMode.SOLAR && repeatMode == RepeatMode.MONTHLY) {
                  rrule = "FREQ=MONTHLY";
               } else if (calendarMode == CalendarMode.SOLAR && repeatMode == RepeatMode.YEARLY) {
                  rrule = "FREQ=YEARLY";
               }

               String uid = event.getId() + "@brightleaf.example";
               this.appendEvent(builder, uid, dtStamp, date, hh, mm, summary, description, rrule, settings);
               ++successCount;
            }
         }

         StringBuilder calendarText = builder.append("END:VCALENDAR\r\n");

         try {
            String fileName = "countdown_calendar_" + System.currentTimeMillis() + ".ics";
            File file = new File(this.getExportsDir(), fileName);
            FilesKt.writeText(file, calendarText.toString(), Charsets.UTF_8);
            return !file.exists() || file.length() <= 0L ? null : new ExportFileResult(file.getAbsolutePath(), fileName, file.length(), successCount, false);
         } catch (Throwable e) {
            return null;
         }
      }
   }

   /**
    * Writes the bitmap as a PNG into the exports folder and, on API 29 and later, also copies it
    * to Pictures/CountdownDay through MediaStore. The last result flag reports whether that copy
    * was made; below API 29 it stays false and only the private file exists. Returns null if the
    * PNG is missing or empty or if anything throws.
    */
   public final ExportFileResult savePoster(Bitmap bitmap) {
      try {
         String fileName = "poster_" + System.currentTimeMillis() + ".png";
         File file = new File(this.getExportsDir(), fileName);
         FileOutputStream stream = new FileOutputStream(file);

         try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         } catch (Throwable e) {
            CloseableKt.closeFinally(stream, e);
            throw e;
         }

         CloseableKt.closeFinally(stream, null);
         if (!file.exists() || file.length() <= 0L) {
            return null;
         }

         boolean saved = false;
         // On Android 10 and later also copy the poster into the shared Pictures folder
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/CountdownDay");
            // A pending item stays hidden from other apps until the copy finishes and the flag is
            // cleared below.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            ContentResolver resolver = this.context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
               OutputStream out = resolver.openOutputStream(uri);
               if (out != null) {
                  try {
                     FileInputStream inputStream = new FileInputStream(file);

                     try {
                        ByteStreamsKt.copyTo(inputStream, out, 8192);
                     } catch (Throwable e) {
                        CloseableKt.closeFinally(inputStream, e);
                        throw e;
                     }

                     CloseableKt.closeFinally(inputStream, null);
                  } catch (Throwable e) {
                     CloseableKt.closeFinally(out, e);
                     throw e;
                  }

                  CloseableKt.closeFinally(out, null);
               }

               // Runs whether or not a stream was opened, so saved becomes true whenever insert
               // returned a Uri.
               ContentValues done = new ContentValues();
               done.put(MediaStore.MediaColumns.IS_PENDING, 0);
               resolver.update(uri, done, null, null);
               saved = true;
            }
         }

         return new ExportFileResult(file.getAbsolutePath(), fileName, file.length(), 1, saved);
      } catch (Throwable e) {
         return null;
      }
   }

   /**
    * Lists non-empty regular files in the exports folder, newest first, by extension ignoring
    * case: .ics is a calendar, .png or .jpg a poster, anything else a backup. A null result from
    * listFiles gives an empty list.
    */
   public final List<ExportHistoryItem> listExports() {
      File[] files = this.getExportsDir().listFiles();
      if (files == null) {
         return CollectionsKt.emptyList();
      } else {
         List exportFiles = new ArrayList();

         for(File file : files) {
            if (file.isFile() && file.length() > 0L) {
               exportFiles.add(file);
            }
         }

         Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(exportFiles, 10));
         Iterator iterator = exportFiles.iterator();

         while(iterator.hasNext()) {
            File file = (File)iterator.next();
            ExportFileType type;
            if (StringsKt.endsWith(file.getName(), ".ics", true)) {
               type = ExportFileType.ICS;
            } else if (!StringsKt.endsWith(file.getName(), ".png", true) && !StringsKt.endsWith(file.getName(), ".jpg", true)) {
               type = ExportFileType.BACKUP;
            } else {
               type = ExportFileType.POSTER;
            }

            items.add(new ExportHistoryItem(file.getAbsolutePath(), file.getName(), file.length(), file.lastModified(), type));
         }

         return CollectionsKt.sortedWith(items, new CountdownRepository$ModifiedDescComparator());
      }
   }

   /**
    * Shares an export through a chooser using a FileProvider Uri under the authority
    * packageName.fileprovider. The MIME type comes from fileType, not from the file name. Returns
    * false when the file is missing or empty or when any step throws, such as creating the Uri or
    * starting the chooser.
    */
   public final boolean shareExport(Context context, String filePath, ExportFileType fileType) {
      try {
         File file = new File(filePath);
         if (file.exists() && file.length() > 0L) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            String type;
            switch (fileType) {
               case ICS:
                  type = "text/calendar";
                  break;
               case POSTER:
                  type = "image/png";
                  break;
               case BACKUP:
                  type = "text/plain";
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(type);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, context.getString(R.string.share_chooser_title));
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
            return true;
         }
      } catch (Throwable e) {
      }

      return false;
   }

   /**
    * Static bridge that lets the joinToString lambda in buildBackupText reach the private
    * encodeField.
    */
   public static CharSequence encodeFieldFor(CountdownRepository repository, String value) {
      return repository.encodeField(value);
   }

   /**
    * Throws any Throwable unwrapped by casting it to the type parameter; the declared return value
    * is never produced.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * Has no members; it only gives the class its static Companion instance.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
