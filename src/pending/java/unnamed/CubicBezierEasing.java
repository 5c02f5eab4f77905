/*
 * Easing curve parsed from a string holding four comma-separated numbers inside parentheses,
 * treated as the two control points of a cubic Bezier whose ends are fixed at (0,0) and (1,1).
 * interpolate bisects on the curve parameter until bezierX comes near the input, then interpolates
 * linearly in y. getDerivative runs the same search with a finer tolerance and returns the slope
 * of a secant.
 */
package unnamed;

public final class CubicBezierEasing extends EasingCurve {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    /**
     * Any text before '(' is ignored and each number is trimmed; for example, "cubic(0.25, 0.1,
     * 0.25, 1)" gives x1 0.25, y1 0.1, x2 0.25 and y2 1. A missing separator makes substring
     * throw, and a bad number makes parseDouble throw NumberFormatException.
     */
    public CubicBezierEasing(String descriptionString) {
        super(0);
        this.definition = descriptionString;
        int segmentBorder = descriptionString.indexOf('(');
        int comma = descriptionString.indexOf(',', segmentBorder);
        this.x1 = Double.parseDouble(descriptionString.substring(segmentBorder + 1, comma).trim());
        segmentBorder = comma + 1;
        comma = descriptionString.indexOf(',', segmentBorder);
        this.y1 = Double.parseDouble(descriptionString.substring(segmentBorder, comma).trim());
        segmentBorder = comma + 1;
        comma = descriptionString.indexOf(',', segmentBorder);
        this.x2 = Double.parseDouble(descriptionString.substring(segmentBorder, comma).trim());
        segmentBorder = comma + 1;
        comma = descriptionString.indexOf(')', segmentBorder);
        this.y2 = Double.parseDouble(descriptionString.substring(segmentBorder, comma).trim());
    }

    @Override
    public final double interpolate(double x) {
        // Clamping means the search runs only for inputs strictly between 0 and 1.
        if (x <= 0.0) {
            return 0.0;
        } else if (x >= 1.0) {
            return 1.0;
        }
        double epsilon = 0.5;
        double midpoint = 0.5;
        // The step halves from 0.5 and the loop stops after six halvings, at 0.0078125. Each step
        // moves the midpoint toward the parameter where bezierX equals x.
        while (epsilon > 0.01) {
            double mid = bezierX(midpoint);
            epsilon *= 0.5;
            if (mid < x) {
                midpoint += epsilon;
            } else {
                midpoint -= epsilon;
            }
        }
        // The result interpolates between the points at midpoint minus and plus the last step: y =
        // y0 + (x − x0)·(yHigh − y0)/(xHigh − x0).
        double low = midpoint - epsilon;
        double x0 = bezierX(low);
        double high = midpoint + epsilon;
        double xHigh = bezierX(high);
        double y0 = bezierY(low);
        return (x - x0) * (bezierY(high) - y0) / (xHigh - x0) + y0;
    }

    @Override
    public final double getDerivative(double progress) {
        double epsilon = 0.5;
        double midpoint = 0.5;
        // The finer tolerance takes thirteen halvings, ending at about 0.000061; unlike
        // interpolate, the input is not clamped here.
        while (epsilon > 0.0001) {
            double mid = bezierX(midpoint);
            epsilon *= 0.5;
            if (mid < progress) {
                midpoint += epsilon;
            } else {
                midpoint -= epsilon;
            }
        }
        double low = midpoint - epsilon;
        double x0 = bezierX(low);
        double high = midpoint + epsilon;
        double xHigh = bezierX(high);
        double y0 = bezierY(low);
        // The slope is the secant slope dy/dx across the final bracketing pair.
        return (bezierY(high) - y0) / (xHigh - x0);
    }

    /**
     * Computes x(t) = 3(1−t)²t·x1 + 3(1−t)t²·x2 + t³; at t = 0.5 this is 0.375·x1 + 0.375·x2 +
     * 0.125.
     */
    public final double bezierX(double t) {
        double inv = 1.0 - t;
        double inv3 = 3.0 * inv;
        double firstTerm = this.x1 * (inv * inv3 * t);
        return this.x2 * (inv3 * t * t) + firstTerm + t * t * t;
    }

    /**
     * Same polynomial as bezierX, using the y control values.
     */
    public final double bezierY(double t) {
        double inv = 1.0 - t;
        double inv3 = 3.0 * inv;
        double firstTerm = this.y1 * (inv * inv3 * t);
        return this.y2 * (inv3 * t * t) + firstTerm + t * t * t;
    }
}
