// Stand-in for the SDK's document model (not served): a text box, or a callout pointing at a spot through its callout points.
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FreeTextAnnotation extends Annotation {

    public enum FreeTextAnnotationIntent {
        FREE_TEXT,
        FREE_TEXT_CALLOUT
    }

    private float textSize = 12f;
    private String fontName = "Helvetica";
    private FreeTextAnnotationIntent intent = FreeTextAnnotationIntent.FREE_TEXT;
    private LineEndType lineEnd = LineEndType.NONE;
    private List<PointF> callOutPoints = new ArrayList<>();
    private int rotation;

    public FreeTextAnnotation(int pageIndex, @NonNull RectF boundingBox, @NonNull String contents) {
        super(pageIndex, boundingBox);
        setContents(contents);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.FREETEXT;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        getInternal().notifyAnnotationUpdated();
    }

    @NonNull
    public String getFontName() {
        return fontName;
    }

    public void setFontName(@NonNull String fontName) {
        this.fontName = fontName;
        getInternal().notifyAnnotationUpdated();
    }

    @NonNull
    public FreeTextAnnotationIntent getIntent() {
        return intent;
    }

    public void setIntent(@NonNull FreeTextAnnotationIntent intent) {
        this.intent = intent;
        getInternal().notifyAnnotationUpdated();
    }

    @NonNull
    public LineEndType getLineEnd() {
        return lineEnd;
    }

    public void setLineEnd(@NonNull LineEndType lineEnd) {
        this.lineEnd = lineEnd;
        getInternal().notifyAnnotationUpdated();
    }

    /** Start (the spot pointed at), knee and end (at the text box) of the callout line. */
    @NonNull
    public List<PointF> getCallOutPoints() {
        return new ArrayList<>(callOutPoints);
    }

    public void setCallOutPoints(@NonNull List<PointF> callOutPoints) {
        this.callOutPoints = new ArrayList<>(callOutPoints);
        getInternal().notifyAnnotationUpdated();
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
        getInternal().notifyAnnotationUpdated();
    }
}
