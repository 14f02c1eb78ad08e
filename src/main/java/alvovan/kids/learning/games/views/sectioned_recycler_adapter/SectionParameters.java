package alvovan.kids.learning.games.views.sectioned_recycler_adapter;

import androidx.annotation.LayoutRes;

/**
 * The layouts of a section's header and footer; a section without one leaves it unset. Items make
 * their own views, so there is no item layout here.
 */
public final class SectionParameters {
    final Integer headerResourceId;
    final Integer footerResourceId;

    private SectionParameters(Builder builder) {
        this.headerResourceId = builder.headerResourceId;
        this.footerResourceId = builder.footerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer headerResourceId;
        private Integer footerResourceId;

        private Builder() {
        }

        public Builder headerResourceId(@LayoutRes int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public Builder footerResourceId(@LayoutRes int footerResourceId) {
            this.footerResourceId = footerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
