// Stand-in for MPAndroidChart, which no registry serves: the point a touch picked out (the stand-in reads no touches, so it makes none).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
