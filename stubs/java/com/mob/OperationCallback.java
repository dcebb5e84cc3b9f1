// Stand-in for the Mob SDK, which no registry serves: the result callback of an operation.
package com.mob;

public interface OperationCallback<T> {

    void onComplete(T data);

    void onFailure(Throwable t);
}
