/*
 * Renders a 1080×1620 poster bitmap for a countdown event and returns it. It paints a diagonal
 * theme gradient, then either the event's cover photo, cropped to fill and darkened, or two faint
 * accent circles. It then builds the localized status, date, lunar, breakdown and note strings
 * once and passes them to one of three layout painters chosen by the style. Every layout draws at
 * fixed pixel coordinates on the same canvas, using new Paint objects. Long text is shortened
 * through drawFittedText or drawEllipsizedText, which cut characters and append an ellipsis until
 * the text fits a width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.norbelia.countdown.day.model.CardThemeId;
import com.norbelia.countdown.day.model.CountdownEvent;
import com.norbelia.countdown.day.model.CountdownInsight;
import com.norbelia.countdown.day.model.PosterLayoutStyle;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class PosterRenderer {
    /**
     * Shared instance; the renderer keeps no fields, so one instance serves all calls.
     */
    public static final PosterRenderer INSTANCE = new PosterRenderer();

    private PosterRenderer() {
    }

    /**
     * Draws the background first and the chosen layout on top of it, so text always lands over the
     * cover image or circles. Returns a new mutable bitmap that the caller owns.
     */
    public final Bitmap createPoster(
            Context context,
            CountdownEvent event,
            CountdownInsight insight,
            CardThemeId theme,
            PosterLayoutStyle style,
            String customNote
    ) {
        // An ARGB_8888 bitmap uses 4 bytes per pixel, so each poster holds 1080 × 1620 × 4 =
        // 6,998,400 bytes, about 6.7 MB.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1620, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient runs from the top-left corner to the bottom-right corner, moving from the
        // theme's start colour to its end colour.
        paint.setShader(new LinearGradient(0.0f, 0.0f, 1080.0f, 1620.0f, (int) theme.getGradientStartArgb(), (int) theme.getGradientEndArgb(), Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, 1080.0f, 1620.0f, paint);

        // The cover is used only when the path is non-blank and the file exists. If the file
        // exists but fails to decode, drawCoverImage draws nothing, and because the circles are in
        // the else branch, the poster keeps only the plain gradient.
        if (!StringsKt.isBlank(event.getCoverPath()) && new File(event.getCoverPath()).exists()) {
            drawCoverImage(canvas, event.getCoverPath());
        } else {
            Paint decorationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            decorationPaint.setColor((int) theme.getAccentArgb());
            // setAlpha runs after setColor so that it replaces the accent colour's own alpha; 32
            // of 255 is about 12.5% opacity.
            decorationPaint.setAlpha(32);
            // The circle centres sit at fixed fractions of the canvas: 918 = 0.85 × 1080 and 259.2
            // = 0.16 × 1620; the second circle uses 151.2 = 0.14 × 1080 and 1393.2 = 0.86 × 1620.
            canvas.drawCircle(918.0f, 259.19998f, 260.0f, decorationPaint);
            decorationPaint.setAlpha(20);
            canvas.drawCircle(151.2f, 1393.2001f, 320.0f, decorationPaint);
        }

        // "Today" is checked first, so it wins even if isFuture is also true; anything that is
        // neither today nor future is labelled past.
        String statusText = insight.isToday() ? context.getString(R.string.today) : insight.isFuture() ? context.getString(R.string.future) : context.getString(R.string.past);
        String unit = context.getString(R.string.days_unit);
        String solarDate = CalendarConverter.INSTANCE.formatSolarDate(insight.getDisplaySolar().getYear(), insight.getDisplaySolar().getMonth(), insight.getDisplaySolar().getDay());
        String weekday = CalendarConverter.INSTANCE.weekdayName(context, insight.getWeekdayIndex());
        String category = context.getString(event.categoryEnum().getLabelRes());
        String repeat = context.getString(event.repeatModeEnum().getLabelRes());
        // The breakdown format receives the week count and the remaining days as its two
        // arguments.
        String breakdown = context.getString(R.string.breakdown_format, insight.getBreakdownWeeks(), insight.getBreakdownRemDays());
        // The custom note is trimmed; if it is blank after trimming, the default note string is
        // used, so the footer passed to every layout is never blank.
        String note = StringsKt.trim(customNote).toString();
        if (StringsKt.isBlank(note)) {
            note = context.getString(R.string.default_note);
        }

        // Each layout takes a different subset of the strings. Cinema joins the solar date,
        // weekday and lunar month-day into one line. Modern also gets the repeat label, the full
        // lunar text and the breakdown. Calendar gets the date pieces separately but not the
        // event's own note.
        switch (style) {
            case CINEMA:
                drawCinemaCard(canvas, theme, event.getTitle(), category, statusText, String.valueOf(insight.getDaysValue()), unit, solarDate + " \u00b7 " + weekday + " \u00b7 " + insight.getDisplayLunar().getLunarMonthDayText(), event.getNote(), note);
                break;
            case MODERN:
                drawModernCard(canvas, theme, event.getTitle(), category, repeat, statusText, String.valueOf(insight.getDaysValue()), unit, solarDate + "  \u00b7  " + weekday, insight.getDisplayLunar().getFullLunarText(), breakdown, event.getNote(), note);
                break;
            case CALENDAR:
                drawCalendarCard(canvas, theme, event.getTitle(), category, statusText, String.valueOf(insight.getDaysValue()), unit, solarDate, weekday, insight.getDisplayLunar().getFullLunarText(), breakdown, note);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return bitmap;
    }

    /**
     * Draws nothing when BitmapFactory cannot decode the file.
     */
    private final void drawCoverImage(Canvas canvas, String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return;
        }

        // The finally block recycles the decoded source once it has been drawn, including when
        // drawing throws. The source is not used after that point.
        try {
            // Scale so the image covers the whole poster, centered
            float scale = Math.max(1080.0f / source.getWidth(), 1620.0f / source.getHeight());
            float drawWidth = source.getWidth() * scale;
            float drawHeight = source.getHeight() * scale;
            float left = (1080.0f - drawWidth) / 2.0f;
            float top = (1620.0f - drawHeight) / 2.0f;

            // FILTER_BITMAP_FLAG filters the scaled bitmap instead of sampling the nearest pixel.
            Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // A null source rect draws the whole bitmap into the destination rect, which may
            // extend past the canvas edges.
            canvas.drawBitmap(source, null, new RectF(left, top, left + drawWidth, top + drawHeight), bitmapPaint);

            Paint overlay = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The vertical black overlay goes from 0x66 (40%) at the top, to 0x44 (about 27%) at
            // 45% of the height, to 0xBB (about 73%) at the bottom, so the bottom of the photo is
            // darkened most.
            overlay.setShader(new LinearGradient(
                    0.0f,
                    0.0f,
                    0.0f,
                    1620.0f,
                    new int[]{0x66000000, 0x44000000, 0xBB000000},
                    new float[]{0.0f, 0.45f, 1.0f},
                    Shader.TileMode.CLAMP
            ));
            canvas.drawRect(0.0f, 0.0f, 1080.0f, 1620.0f, overlay);
        } finally {
            source.recycle();
        }
    }

    /**
     * Centered layout: every text paint uses Align.CENTER at x = 540, which is half the canvas
     * width.
     */
    private final void drawModernCard(
            Canvas canvas,
            CardThemeId theme,
            String title,
            String category,
            String repeat,
            String status,
            String daysValue,
            String unit,
            String solarLine,
            String lunarLine,
            String breakdownLine,
            String targetNote,
            String footer
    ) {
        Paint cardBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        cardBorder.setStyle(Paint.Style.STROKE);
        cardBorder.setStrokeWidth(3.0f);
        cardBorder.setColor((int) theme.getAccentArgb());
        cardBorder.setAlpha(90);
        // The card border is inset 56 px on every side: 1080 − 56 = 1024 and 1620 − 56 = 1564.
        canvas.drawRoundRect(new RectF(56.0f, 56.0f, 1024.0f, 1564.0f), 44.0f, 44.0f, cardBorder);

        String badgeText = category + "  \u00b7  " + repeat;
        Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgeTextPaint.setColor((int) theme.getAccentArgb());
        badgeTextPaint.setTextSize(34.0f);
        // Every bold paint below uses the default typeface in its bold style.
        Typeface defaultTypeface = Typeface.DEFAULT;
        badgeTextPaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        Paint.Align center = Paint.Align.CENTER;
        badgeTextPaint.setTextAlign(center);

        // The badge is the text width plus 72 px of padding. For a 300 px label it is 372 px wide,
        // from x 354 to 726, so it stays centred on 540.
        float badgeWidth = badgeTextPaint.measureText(badgeText) + 72.0f;
        RectF badgeRect = new RectF((1080.0f - badgeWidth) / 2.0f, 160.0f, (1080.0f + badgeWidth) / 2.0f, 228.0f);
        Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgePaint.setColor((int) theme.getBadgeBgArgb());
        canvas.drawRoundRect(badgeRect, 34.0f, 34.0f, badgePaint);
        // Baseline 206 places the text inside the 160–228 pill.
        canvas.drawText(badgeText, 540.0f, 206.0f, badgeTextPaint);

        Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor((int) theme.getTextPrimaryArgb());
        titlePaint.setTextSize(68.0f);
        titlePaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        titlePaint.setTextAlign(center);
        drawFittedText(canvas, title, 540.0f, 360.0f, 900.0f, titlePaint);

        Paint statusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        statusPaint.setColor((int) theme.getTextSecondaryArgb());
        statusPaint.setTextSize(40.0f);
        statusPaint.setTextAlign(center);
        canvas.drawText(status, 540.0f, 468.0f, statusPaint);

        Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numberPaint.setColor((int) theme.getAccentArgb());
        // Day strings of five or more characters, such as "10000", drop from 280 px to 210 px so
        // they fit across the card.
        numberPaint.setTextSize(daysValue.length() >= 5 ? 210.0f : 280.0f);
        numberPaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        numberPaint.setTextAlign(center);
        canvas.drawText(daysValue, 540.0f, 770.0f, numberPaint);

        Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor((int) theme.getTextPrimaryArgb());
        unitPaint.setTextSize(44.0f);
        unitPaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        unitPaint.setTextAlign(center);
        canvas.drawText(unit, 540.0f, 848.0f, unitPaint);

        Paint separatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        separatorPaint.setColor((int) theme.getAccentArgb());
        separatorPaint.setAlpha(140);
        separatorPaint.setStrokeWidth(4.0f);
        // The separator is 240 px long and centred: 540 ± 120 gives 420 to 660.
        canvas.drawLine(420.0f, 926.0f, 660.0f, 926.0f, separatorPaint);

        RectF panelRect = new RectF(108.0f, 990.0f, 972.0f, 1295.0f);
        Paint panelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // White at alpha 0x29 (41 of 255, about 16%), so the panel lightens the background without
        // hiding it.
        panelPaint.setColor(0x29FFFFFF);
        canvas.drawRoundRect(panelRect, 36.0f, 36.0f, panelPaint);

        Paint solarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        solarPaint.setColor((int) theme.getTextPrimaryArgb());
        solarPaint.setTextSize(40.0f);
        solarPaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        solarPaint.setTextAlign(center);

        Paint detailsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        detailsPaint.setColor((int) theme.getTextSecondaryArgb());
        detailsPaint.setTextSize(34.0f);
        detailsPaint.setTextAlign(center);

        canvas.drawText(solarLine, 540.0f, 1082.0f, solarPaint);
        canvas.drawText(lunarLine, 540.0f, 1152.0f, detailsPaint);
        canvas.drawText(breakdownLine, 540.0f, 1228.0f, detailsPaint);

        // The event note is drawn only when it is non-blank. It reuses detailsPaint, so it takes
        // the same size and colour as the lunar and breakdown lines.
        if (!StringsKt.isBlank(targetNote)) {
            drawFittedText(canvas, targetNote, 540.0f, 1388.0f, 880.0f, detailsPaint);
        }

        Paint footerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        footerPaint.setColor((int) theme.getTextSecondaryArgb());
        footerPaint.setAlpha(210);
        footerPaint.setTextSize(32.0f);
        footerPaint.setTextAlign(center);
        // The dashes are added before the text is fitted, so a long footer can lose its closing
        // dash to the ellipsis.
        drawFittedText(canvas, "\u2014  " + footer + "  \u2014", 540.0f, 1502.0f, 900.0f, footerPaint);
    }

    /**
     * Film-style layout: dark bars at the top and bottom, then a left-aligned block of text
     * starting at x = 112.
     */
    private final void drawCinemaCard(
            Canvas canvas,
            CardThemeId theme,
            String title,
            String category,
            String status,
            String daysValue,
            String unit,
            String dateLine,
            String targetNote,
            String footer
    ) {
        Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(-871756782);
        // The top bar is 156 px tall and the bottom bar, from 1448 to 1620, is 172 px tall.
        canvas.drawRect(0.0f, 0.0f, 1080.0f, 156.0f, barPaint);
        canvas.drawRect(0.0f, 1448.0f, 1080.0f, 1620.0f, barPaint);

        Paint topLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topLabelPaint.setColor((int) theme.getAccentArgb());
        topLabelPaint.setAlpha(215);
        topLabelPaint.setTextSize(30.0f);
        Typeface defaultTypeface = Typeface.DEFAULT;
        topLabelPaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        Paint.Align center = Paint.Align.CENTER;
        topLabelPaint.setTextAlign(center);
        // This label is centred inside the top bar at baseline 94.
        canvas.drawText(category + "   \u00b7   " + status, 540.0f, 94.0f, topLabelPaint);

        Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2.5f);
        framePaint.setColor((int) theme.getAccentArgb());
        framePaint.setAlpha(80);
        // The frame is inset 64 px horizontally (1080 − 64 = 1016) and lies between the two bars.
        canvas.drawRect(64.0f, 212.0f, 1016.0f, 1392.0f, framePaint);

        Paint accentLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentLinePaint.setColor((int) theme.getAccentArgb());
        accentLinePaint.setStrokeWidth(6.0f);
        canvas.drawLine(112.0f, 460.0f, 222.0f, 460.0f, accentLinePaint);

        Paint smallAccentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallAccentPaint.setColor((int) theme.getAccentArgb());
        smallAccentPaint.setTextSize(36.0f);
        smallAccentPaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        // No alignment is set, so this text uses Paint's default LEFT alignment and starts at x =
        // 112.
        canvas.drawText(category + "  /  " + status, 112.0f, 536.0f, smallAccentPaint);

        Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextSize(daysValue.length() >= 5 ? 210.0f : 280.0f);
        numberPaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        canvas.drawText(daysValue, 112.0f, 822.0f, numberPaint);
        // The number's width is measured so the unit can follow it with a 24 px gap; a 400 px-wide
        // number puts the unit at x = 536.
        float numberWidth = numberPaint.measureText(daysValue);

        Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor((int) theme.getAccentArgb());
        unitPaint.setTextSize(58.0f);
        unitPaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        canvas.drawText(unit, 112.0f + numberWidth + 24.0f, 814.0f, unitPaint);

        Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(68.0f);
        titlePaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        // A width of 856 px leaves the same 112 px margin on the right: 112 + 856 = 968 = 1080 −
        // 112.
        drawEllipsizedText(canvas, title, 112.0f, 954.0f, 856.0f, titlePaint);

        Paint detailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        detailPaint.setColor((int) theme.getTextSecondaryArgb());
        detailPaint.setTextSize(38.0f);
        drawEllipsizedText(canvas, dateLine, 112.0f, 1038.0f, 856.0f, detailPaint);

        if (!StringsKt.isBlank(targetNote)) {
            // The curly quotes are added before shortening, so a long note loses its closing quote
            // to the ellipsis.
            drawEllipsizedText(canvas, "\u201c" + targetNote + "\u201d", 112.0f, 1136.0f, 856.0f, detailPaint);
        }

        Paint coupletPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        coupletPaint.setColor(-1710101);
        coupletPaint.setTextSize(34.0f);
        coupletPaint.setTextAlign(center);
        // The footer is centred in the bottom bar at baseline 1544.
        drawFittedText(canvas, footer, 540.0f, 1544.0f, 920.0f, coupletPaint);
    }

    /**
     * Paper-calendar layout: a rounded page from 96 to 984 by 168 to 1356 (888 × 1188) with a
     * coloured header band. Most positions are offsets from page.top, so moving the page moves its
     * contents with it.
     */
    private final void drawCalendarCard(
            Canvas canvas,
            CardThemeId theme,
            String title,
            String category,
            String status,
            String daysValue,
            String unit,
            String solarDate,
            String weekday,
            String lunarLine,
            String breakdownLine,
            String footer
    ) {
        RectF page = new RectF(96.0f, 168.0f, 984.0f, 1356.0f);

        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(0x55000000);
        // The shadow is offset 12 px right and 18 px down, and it is drawn before the page so the
        // page covers all of it except the offset edge.
        canvas.drawRoundRect(new RectF(page.left + 12.0f, page.top + 18.0f, page.right + 12.0f, page.bottom + 18.0f), 44.0f, 44.0f, shadowPaint);

        Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pagePaint.setColor(-520);
        canvas.drawRoundRect(page, 44.0f, 44.0f, pagePaint);

        RectF headerRect = new RectF(page.left, page.top, page.right, page.top + 220.0f);
        Paint headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerPaint.setColor((int) theme.getGradientStartArgb());
        // The header rectangle has square corners. Clipping it to the page's rounded path rounds
        // its top corners to match the page. restore() then removes the clip, because without it
        // every later drawing would also be clipped to the page.
        canvas.save();
        Path clipPath = new Path();
        clipPath.addRoundRect(page, 44.0f, 44.0f, Path.Direction.CW);
        canvas.clipPath(clipPath);
        canvas.drawRect(headerRect, headerPaint);
        canvas.restore();

        Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(-520);
        // The two rings sit at 540 ± 216 and use the page colour, so they look like binding holes
        // punched through the header.
        canvas.drawCircle(324.0f, page.top + 56.0f, 18.0f, ringPaint);
        canvas.drawCircle(756.0f, page.top + 56.0f, 18.0f, ringPaint);

        Paint headerTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerTitlePaint.setColor(Color.WHITE);
        headerTitlePaint.setTextSize(54.0f);
        Typeface defaultTypeface = Typeface.DEFAULT;
        headerTitlePaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        Paint.Align center = Paint.Align.CENTER;
        headerTitlePaint.setTextAlign(center);
        // The title is limited to 888 − 96 = 792 px, leaving 48 px on each side inside the header.
        drawFittedText(canvas, title, 540.0f, page.top + 158.0f, page.width() - 96.0f, headerTitlePaint);

        Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgePaint.setColor(-10853776);
        badgePaint.setTextSize(36.0f);
        badgePaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        badgePaint.setTextAlign(center);
        canvas.drawText(category + "  \u00b7  " + status, 540.0f, page.top + 322.0f, badgePaint);

        Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numberPaint.setColor((int) theme.getGradientStartArgb());
        // Uses the same five-character threshold as the other layouts, but the sizes are larger:
        // 300 px below it and 220 px at or above it.
        numberPaint.setTextSize(daysValue.length() < 5 ? 300.0f : 220.0f);
        numberPaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        numberPaint.setTextAlign(center);
        canvas.drawText(daysValue, 540.0f, page.top + 660.0f, numberPaint);

        Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(-13946565);
        unitPaint.setTextSize(44.0f);
        unitPaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        unitPaint.setTextAlign(center);
        canvas.drawText(unit, 540.0f, page.top + 742.0f, unitPaint);

        Paint splitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        splitPaint.setColor(-2498841);
        splitPaint.setStrokeWidth(4.0f);
        // The divider is inset 64 px from both edges of the page.
        canvas.drawLine(page.left + 64.0f, page.top + 836.0f, page.right - 64.0f, page.top + 836.0f, splitPaint);

        Paint datePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        datePaint.setColor(-15065303);
        datePaint.setTextSize(44.0f);
        datePaint.setTypeface(Typeface.create(defaultTypeface, Typeface.BOLD));
        datePaint.setTextAlign(center);

        Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setColor(-9735552);
        secondaryPaint.setTextSize(34.0f);
        secondaryPaint.setTextAlign(center);

        canvas.drawText(solarDate + "  " + weekday, 540.0f, page.top + 944.0f, datePaint);
        canvas.drawText(lunarLine, 540.0f, page.top + 1018.0f, secondaryPaint);
        canvas.drawText(breakdownLine, 540.0f, page.top + 1094.0f, secondaryPaint);

        Paint footerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        footerPaint.setColor((int) theme.getTextPrimaryArgb());
        footerPaint.setAlpha(230);
        footerPaint.setTextSize(34.0f);
        footerPaint.setTextAlign(center);
        // Baseline 1498 lies below the page bottom (1356), so the footer sits on the gradient
        // background and not on the page.
        drawFittedText(canvas, footer, 540.0f, 1498.0f, 920.0f, footerPaint);
    }

    /**
     * Returns text unchanged when it fits. Otherwise it removes the last character per pass with
     * StringsKt.dropLast, measuring the candidate with the ellipsis attached each time, until it
     * fits or one character is left. A one-character result plus the ellipsis can still be wider
     * than maxWidth. Where the text lands around x depends on the paint's alignment.
     */
    private final void drawFittedText(Canvas canvas, String text, float x, float y, float maxWidth, Paint paint) {
        String fitted = text;
        if (paint.measureText(text) > maxWidth) {
            while (fitted.length() > 1 && paint.measureText(fitted + "…") > maxWidth) {
                fitted = StringsKt.dropLast(fitted, 1);
            }
            fitted = fitted + "…";
        }

        canvas.drawText(fitted, x, y, paint);
    }

    /**
     * Runs the same steps as drawFittedText; the cinema layout calls it with left-aligned paints,
     * so x is the left edge of the text.
     */
    private final void drawEllipsizedText(Canvas canvas, String text, float x, float y, float maxWidth, Paint paint) {
        String fitted = text;
        if (paint.measureText(text) > maxWidth) {
            while (fitted.length() > 1 && paint.measureText(fitted + "…") > maxWidth) {
                fitted = StringsKt.dropLast(fitted, 1);
            }
            fitted = fitted + "…";
        }

        canvas.drawText(fitted, x, y, paint);
    }
}
