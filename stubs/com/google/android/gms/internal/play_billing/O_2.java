// Stand-in for Play Billing's protobuf-lite message builder (not served): it holds the message x,
// which the setters change; c() (copy before writing) has nothing to copy, a() gives the message.
package com.google.android.gms.internal.play_billing;

public final class O_2 {
    public final Object x;

    O_2(Object message) { x = message; }

    public void c() { }

    public Object a() { return x; }
}
