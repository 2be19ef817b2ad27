// Stand-in for the Razorpay plugin's delegate (outside code, payment service): it holds the Flutter
// call waiting on the payment SDK; a(delegate, value) answers that call once. No payment service is
// here, so the answer is always unpaid: an error carrying the SDK's text.
package com.razorpay.razorpay_flutter;

import io.flutter.plugin.common.MethodChannel;

public class RazorpayDelegate {
    public MethodChannel.Result pendingResult;

    public static void a(RazorpayDelegate delegate, String value) {
        MethodChannel.Result result = delegate.pendingResult;
        delegate.pendingResult = null;
        if (result != null) result.error("UNPAID", value, null);
    }
}
