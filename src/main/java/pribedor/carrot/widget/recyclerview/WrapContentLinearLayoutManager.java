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

        // Any AT_MOST or UNSPECIFIED spec in either direction is left to auto-measure, which
        // sizes the list to its content.
        if(!fixedXScroll || !fixedYScroll) {
            // Non-exact measure specs are sized to the content by auto-measure
            getOrientation();
            super.onMeasure(recycler, state, widthSpec, heightSpec);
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
