package ir.evridex.app.api.NewVersion.Models.vAccountInfo;

/**
 * The "paramsArray" object of the service info; nothing in the app reads into it.
 */
public class ParamsArray {
}
