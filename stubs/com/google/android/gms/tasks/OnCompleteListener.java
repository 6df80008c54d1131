// Stand-in for Play services' OnCompleteListener (not served), over the task stand-in a3.o_2.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(a3.o_2 task);
}
