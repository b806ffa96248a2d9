package io.nn.lpop;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for koin-android's androidContext definition lambda (not public): the definition that
 * returns the registered Context. caseId 0 is the Application binding, 1 the plain Context one;
 * both give the same context.
 */
public final class ContextDefinition implements Function2 {
    public final Context context;
    public final int caseId;

    public ContextDefinition(Context context, int caseId) {
        this.context = context;
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return context;
    }
}
