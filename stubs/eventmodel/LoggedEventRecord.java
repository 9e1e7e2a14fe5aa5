/*
 * Stand-in for the event record of Google's event-persistence runtime and its builder.
 */
package eventmodel;

import java.util.Map;

public final class LoggedEventRecord extends LoggedEvent {
    public final String name;
    public final long timestamp;
    public final long uptime;
    public final FormattedPayload payload;
    public final Integer code;
    public final Map metadata;

    LoggedEventRecord(Builder builder) {
        name = builder.name;
        timestamp = builder.timestamp;
        uptime = builder.uptime;
        payload = builder.payload;
        code = builder.code;
        metadata = builder.metadata;
    }

    public static final class Builder {
        public Map metadata;
        public Integer code;
        private String name;
        private long timestamp;
        private long uptime;
        private FormattedPayload payload;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setUptime(long uptime) {
            this.uptime = uptime;
            return this;
        }

        public Builder setPayload(FormattedPayload payload) {
            this.payload = payload;
            return this;
        }

        /**
         * This build checks nothing, so unset fields stay null or zero, unlike the runtime's
         * builder, which throws when a required field is missing.
         */
        public LoggedEvent build() {
            return new LoggedEventRecord(this);
        }
    }
}
