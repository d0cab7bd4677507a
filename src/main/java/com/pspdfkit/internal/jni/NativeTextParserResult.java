/*
 * Bundles a text parser with a parser error as one result, read through the getters and printed by
 * toString.
 */
package com.pspdfkit.internal.jni;

public final class NativeTextParserResult {
    
    final NativeTextParser mTextParser;
    
    final NativeTextParserError mError;

    /**
     * Both arguments are kept as given with no check, so a result may hold a parser, an error,
     * both or neither.
     */
    public NativeTextParserResult(
            NativeTextParser textParser,
            NativeTextParserError error) {
        mTextParser = textParser;
        mError = error;
    }

    @Override
    public String toString() {
        return "NativeTextParserResult{" +
                "mTextParser=" + mTextParser +
                "," +
                "mError=" + mError +
                "}";
    }

    public NativeTextParserError getError() {
        return mError;
    }

    public NativeTextParser getTextParser() {
        return mTextParser;
    }
}
