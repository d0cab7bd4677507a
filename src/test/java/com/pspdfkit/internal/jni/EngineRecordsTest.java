/*
 * Checks the toString text of several engine record classes. Each prints its class name, then
 * every field as its m-prefixed name and value in constructor order, with null written as null and
 * nested records shown as their own text.
 */
package com.pspdfkit.internal.jni;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EngineRecordsTest {

    @Test
    public void recordsDescribeTheirFieldsInConstructorOrder() {
        assertEquals("NativeMeasurementCalibration{mValue=2.5,mUnitTo=MM}",
                new NativeMeasurementCalibration(2.5, NativeUnitTo.MM).toString());
        assertEquals("NativeContentEditingError{mError=FONT_UNAVAILABLE,mErrorMessage=null}",
                new NativeContentEditingError(NativeContentEditingErrorReason.FONT_UNAVAILABLE, null).toString());
        assertEquals("NativeDigitalSignatureResult{mHasError=true,mError=NativeDigitalSignatureCreationError{mCode=3,mErrorMessage=no key}}",
                new NativeDigitalSignatureResult(true, new NativeDigitalSignatureCreationError(3, "no key")).toString());
        assertEquals("NativeTextParserResult{mTextParser=null,mError=PAGE_NOT_FOUND}",
                new NativeTextParserResult(null, NativeTextParserError.PAGE_NOT_FOUND).toString());
        // A byte array prints as [B@ followed by its identity hash, which varies from run to run,
        // so only the text around it is checked.
        final String dataToSign = new NativeDataToSign(new byte[] {1}, new NativeSignerOptions(NativeHashAlgorithm.SHA256)).toString();
        assertEquals(true, dataToSign.startsWith("NativeDataToSign{mData=[B@"));
        assertEquals(true, dataToSign.endsWith(",mSignerOptions=NativeSignerOptions{mHashAlgorithm=SHA256}}"));
    }
}
