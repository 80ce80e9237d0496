// Stands in for the NodeMedia player SDK's video view (cn.nodemedia, not on the registries).
package cn.nodemedia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The surface a NodePlayer shows its video on. */
public class NodePlayerView extends SurfaceView {
    public NodePlayerView(Context context) {
        super(context);
    }

    public NodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
