// Stand-in for Forge 1.16.5's ForgeConfigSpec over NightConfig: defines values with comments and ranges, and puts a missing or out-of-range value back to its default.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;

public class ForgeConfigSpec {
    private final ConfigSpec spec;
    private final Map<List<String>, String> comments;
    private CommentedConfig config;

    private ForgeConfigSpec(ConfigSpec spec, Map<List<String>, String> comments) {
        this.spec = spec;
        this.comments = comments;
    }

    public void setConfig(CommentedConfig config) {
        this.config = config;
        spec.correct(config);
        comments.forEach(config::setComment);
    }

    public static class Builder {
        static {
            Config.setInsertionOrderPreserved(true);
        }

        private final ConfigSpec spec = new ConfigSpec();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * The translation key is ignored here, while Forge keeps it for the next value defined.
         */
        public Builder translation(String translationKey) {
            return this;
        }

        /**
         * Nothing is recorded here, while Forge marks the next value defined as needing a world
         * restart.
         */
        public Builder worldRestart() {
            return this;
        }

        public Builder push(String path) {
            currentPath.add(path);
            takeComment(new ArrayList<>(currentPath), "");
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            List<String> fullPath = new ArrayList<>(currentPath);
            fullPath.add(path);
            spec.defineInRange(fullPath, defaultValue, min, max);
            takeComment(fullPath, "\nRange: " + min + " ~ " + max);
            IntValue value = new IntValue(fullPath, defaultValue);
            values.add(value);
            return value;
        }

        private void takeComment(List<String> path, String range) {
            comments.put(path, (comment == null ? "" : comment) + range);
            comment = null;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T object = consumer.apply(this);
            return Pair.of(object, build());
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec built = new ForgeConfigSpec(spec, comments);
            values.forEach(value -> value.owner = built);
            return built;
        }
    }

    public static class IntValue implements Supplier<Integer> {
        private final List<String> path;
        private final int defaultValue;
        private ForgeConfigSpec owner;

        IntValue(List<String> path, int defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        @Override
        public Integer get() {
            return owner == null || owner.config == null ? defaultValue : owner.config.<Number>get(path).intValue();
        }
    }
}
