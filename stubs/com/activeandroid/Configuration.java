// Stand-in for the ActiveAndroid ORM (not served by any registry): the database settings.
package com.activeandroid;

import android.content.Context;

public final class Configuration {
    final Context context;
    final String databaseName;

    private Configuration(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;
    }

    public static class Builder {
        private final Context context;
        private String databaseName;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        /**
         * An unset name stays null here; ActiveAndroid's own builder supplies a default name.
         */
        public Configuration create() {
            return new Configuration(context, databaseName);
        }
    }
}
