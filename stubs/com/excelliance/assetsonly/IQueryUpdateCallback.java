// Stand-in for the hot-update SDK's callback interface.
package com.excelliance.assetsonly;

public interface IQueryUpdateCallback {
    void onUpdateResult(int result);
}
