// Stand-in for the AndroidPdfViewer library (not served by any registry): only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a PDF document plainly, without a page renderer (the pdfium renderer needs a native
 * library): its file name, page count and size, drawn as centred text lines. An encrypted
 * document loaded without a password fails with PdfPasswordException; the given password itself
 * is not checked.
 */
public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final Pattern ENCRYPT = Pattern.compile("/Encrypt\\s");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> lines = new ArrayList<>();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    private void show(Uri uri, long size, int pageCount) {
        lines.clear();
        lines.add(String.valueOf(uri.getLastPathSegment()));
        lines.add(pageCount + (pageCount == 1 ? " page" : " pages"));
        lines.add(Formatter.formatShortFileSize(getContext(), size));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lineHeight = paint.getFontSpacing();
        float y = getHeight() / 2f - lineHeight * (lines.size() - 1) / 2f;
        for (String line : lines) {
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += lineHeight;
        }
    }

    /** Settings of one load of a document. */
    public class Configurator {

        private final Uri uri;
        private String password;
        private boolean enableSwipe = true;
        private boolean enableDoubletap = true;
        private OnRenderListener onRenderListener;
        private OnErrorListener onErrorListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /** Page swiping; the plain view has no pages to swipe. */
        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** Double-tap zoom; the plain view has nothing to zoom. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /** Reads the document and shows it, then reports onRender or onError. */
        public void load() {
            // Reading and parsing run synchronously on the calling thread, and onRender or onError
            // is called before load returns; the library decodes in the background and reports
            // later.
            int pageCount;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    throw new IOException("Cannot open " + uri);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                byte[] content = out.toByteArray();
                String text = new String(content, StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF-")) {
                    throw new IOException("File is not a PDF document");
                }
                if (ENCRYPT.matcher(text).find() && (password == null || password.isEmpty())) {
                    throw new PdfPasswordException("Password required or incorrect password.");
                }
                pageCount = pageCount(text);
                show(uri, content.length, pageCount);
            } catch (IOException | SecurityException e) {
                lines.clear();
                invalidate();
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
                return;
            }
            if (onRenderListener != null) {
                onRenderListener.onInitiallyRendered(pageCount);
            }
        }

        /**
         * The count comes from matching /Type /Page and /Count in the raw bytes rather than from a
         * parsed document as pdfium gives. Page objects inside compressed streams are therefore
         * not seen.
         */
        private int pageCount(String text) {
            int pages = 0;
            Matcher page = PAGE.matcher(text);
            while (page.find()) {
                pages++;
            }
            Matcher count = COUNT.matcher(text);
            while (count.find()) {
                pages = Math.max(pages, Integer.parseInt(count.group(1)));
            }
            return pages;
        }
    }
}
