// Stand-in for protobuf-lite's message builder (R8-renamed): g() builds the message.
package com.google.protobuf;

public abstract class A_2 {
    public abstract Object g();
}
