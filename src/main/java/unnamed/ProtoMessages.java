/*
 * Groups a report holder and an immutable metrics value made through its builder. Setters left
 * uncalled keep their metric null, so build yields a value with only the metrics that were set.
 * The report keeps only the last value given to it.
 */
package unnamed;

/**
 * The messages reflective tasks fill in.
 */
public final class ProtoMessages {
    /** Collects a task's signal value. */
    public static class Report {
        public ViewMetrics value;

        public void setValue(ViewMetrics value) {
            this.value = value;
        }
    }

    /** Up to four metrics of a view; one not set is null. */
    public static final class ViewMetrics {
        public final Long first;
        public final Long second;
        public final Long third;
        public final Long fourth;

        /**
         * Package-private, so code outside the package gets values only through Builder.
         */
        ViewMetrics(Builder builder) {
            this.first = builder.first;
            this.second = builder.second;
            this.third = builder.third;
            this.fourth = builder.fourth;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder implements ProtoBuilder {
            /**
             * Boxed so an unset metric stays null instead of 0.
             */
            Long first;
            Long second;
            Long third;
            Long fourth;

            public Builder setFirst(long value) {
                first = value;
                return this;
            }

            public Builder setSecond(long value) {
                second = value;
                return this;
            }

            public Builder setThird(long value) {
                third = value;
                return this;
            }

            public Builder setFourth(long value) {
                fourth = value;
                return this;
            }

            @Override
            public ViewMetrics build() {
                // Copies the four fields at this moment, so later setter calls do not change a
                // value already built.
                return new ViewMetrics(this);
            }
        }
    }
}
