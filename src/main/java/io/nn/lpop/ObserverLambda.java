package io.nn.lpop;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands each value to a one-argument lambda. caseId names the call site.
 */
public final class ObserverLambda implements Observer {
    public final Function1 function;
    public final int caseId;

    public ObserverLambda(Function1 function, int caseId) {
        this.function = function;
        this.caseId = caseId;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
