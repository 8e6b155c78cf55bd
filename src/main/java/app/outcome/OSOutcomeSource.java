/*
 * Pairs two OSOutcomeSourceBody holders, one direct and one indirect, as public fields set by the
 * constructor; toString nests each body's own text.
 */
package app.outcome;

public class OSOutcomeSource {
  public OSOutcomeSourceBody directBody;
  public OSOutcomeSourceBody indirectBody;

  public OSOutcomeSource(OSOutcomeSourceBody directBody, OSOutcomeSourceBody indirectBody) {
    this.directBody = directBody;
    this.indirectBody = indirectBody;
  }

  @Override
  public String toString() {
    return "OSOutcomeSource{" +
        "directBody=" + directBody +
        ", indirectBody=" + indirectBody +
        '}';
  }
}
