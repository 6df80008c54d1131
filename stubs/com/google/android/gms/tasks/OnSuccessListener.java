// Stand-in for Play services' OnSuccessListener (not served), over the task stand-in a3.o_2.
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
