/*
 * Builds a w81 from the ten stored dependencies when run as a Callable, starts its startup chain
 * and returns it without waiting for that chain to end. The constructor only stores values, and
 * call hands this whole object to w81.
 */
package i.e.b.a.e.a;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class u81 implements Callable {
    public final Context c;
    public final Executor g;
    public final sd2 h;
    public final gb0 i_3;
    public final i.e.b.a.a.w.c a;
    public final bh0 b;
    public final rk1 f;
    public final fb2 j;
    public final pc1 d;
    public final ma2 e;

    // Creates the executor and starts initializing its engine asynchronously.
    @Override
    public final Object call() throws Exception {
        w81 jsExecutor = new w81(this);
        // The chain is built and stored in l while the w81 monitor is held.
        synchronized (jsExecutor) {
            Context context = jsExecutor.c;
            gb0 scheduler = jsExecutor.h;
            zq<String> flag = hr.N1;
            String flagValue = kn.a.d.a(flag);
            sd2 config = jsExecutor.g;
            i.e.b.a.a.w.c loader = jsExecutor.b;
            // The chain starts from vg.a(null), runs yg0 on mb0.e with values read back from
            // jsExecutor, then k81 on jsExecutor.f; the result goes into l and to B0 under a
            // label.
            i.e.b.a.b.i_2.B0(jsExecutor.l = vg.p(vg.o(vg.a(null), new yg0(context, config, scheduler, loader, flagValue), mb0.e), new k81(jsExecutor), jsExecutor.f),
                    "NativeJavascriptExecutor.initializeEngine");
        }
        return jsExecutor;
    }

    public u81(Context context, Executor executor, sd2 config, gb0 scheduler, i.e.b.a.a.w.c loader, bh0 options, rk1 factory, fb2 listener, pc1 monitor, ma2 clock) {
        c = context;
        this.g = executor;
        this.h = config;
        this.i_3 = scheduler;
        this.a = loader;
        this.b = options;
        this.f = factory;
        this.j = listener;
        this.d = monitor;
        this.e = clock;
    }
}
