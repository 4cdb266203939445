/*
 * Pairs a width with a height and compares and hashes them as a value. The default constructor
 * gives 0x0.
 */
package app.barcode;

/**
 Immutable width and height pair.
 */
public final class Size {

    private int width;
    private int height;

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     @return the height
     */
    public int getHeight() {
        return height;
    }

    /**
     @return the width
     */
    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Size) {
            Size otherSize = (Size) o;
            return this.width == otherSize.width && this.height == otherSize.height;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Width is scaled by 32713 before adding height, so swapped sizes usually hash apart: 3x4
        // gives 98143, but 4x3 gives 130855.
        return this.width * 32713 + this.height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
