// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation): called members only.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;

public interface ISupportFragment {

    /**
     * Called once, the first time the fragment becomes visible to the user.
     */
    void onLazyInitView(@Nullable Bundle savedInstanceState);
}
