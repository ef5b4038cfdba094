// Stand-in for the payment SDK's Payment: what a payment receipt carries beyond its fields.
package com.pelvolor.mpg.domain.receipt;

import java.io.Serializable;

public class Payment implements Serializable {
}
