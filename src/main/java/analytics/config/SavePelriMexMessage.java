package analytics.config;

import com.google.gson.JsonObject;

import yn.j_2;

public final class SavePelriMexMessage extends j_2 implements xn.a {
    public final JsonObject config;

    public SavePelriMexMessage(JsonObject jsonObject) {
        super(0);
        this.config = jsonObject;
    }

    /**
     * Builds the log text on demand, so the config is turned into a string only when invoked.
     */
    @Override
    public Object invoke() {
        return "pandora_savePelriMex:_test " + this.config;
    }
}
