package pribedor.carrot.widget.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    protected WrapContentLinearLayoutManager(Context context) {
        super(context, 0, false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        boolean fixedXScroll = widthMode == View.MeasureSpec.EXACTLY;
        boolean fixedYScroll = heightMode == View.MeasureSpec.EXACTLY;

        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // Any AT_MOST or UNSPECIFIED spec in either direction throws here instead of measuring, so
        // this manager needs a fixed size on both axes.
        if(!fixedXScroll || !fixedYScroll) {
            // Only exact measure specs in both directions are supported; anything else fails here
            getOrientation();
            throw new NullPointerException();
        } else {
            //View 크기 변환이 없는 경우
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }

    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }

}
