package C0;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import graphics.GlContext;

/**
 * Stand-in for the GL that the engine's Android backend gets from the device: there is no GPU
 * here, so it draws nothing. Objects get increasing ids, every shader compiles, every program
 * links with no active uniforms or attributes, every uniform and attribute has a location, and the
 * limits read back are those of a small GLES 2.0 device, so the real SpriteBatch, SpriteCache,
 * Texture, BitmapFont and ParticleEffect run unchanged. Everything else does nothing.
 */
public class NoOpGL implements GlContext {
  private int lastId;

  private void gen(int n, IntBuffer ids) {
    for (int i = 0; i < n; i++) {
      ids.put(ids.position() + i, ++lastId);
    }
  }

  /** Status queries answer 1 (compiled, linked, valid); counts and lengths answer 0. */
  private static int status(int pname) {
    return pname == GL_COMPILE_STATUS || pname == GL_LINK_STATUS || pname == GL_VALIDATE_STATUS
        ? 1 : 0;
  }

  @Override
  public int glGenTexture() {
    return ++lastId;
  }

  @Override
  public void glGenTextures(int n, IntBuffer textures) {
    gen(n, textures);
  }

  @Override
  public int glGenBuffer() {
    return ++lastId;
  }

  @Override
  public void glGenBuffers(int n, IntBuffer buffers) {
    gen(n, buffers);
  }

  @Override
  public int glGenFramebuffer() {
    return ++lastId;
  }

  @Override
  public void glGenFramebuffers(int n, IntBuffer framebuffers) {
    gen(n, framebuffers);
  }

  @Override
  public int glGenRenderbuffer() {
    return ++lastId;
  }

  @Override
  public void glGenRenderbuffers(int n, IntBuffer renderbuffers) {
    gen(n, renderbuffers);
  }

  @Override
  public int glCreateProgram() {
    return ++lastId;
  }

  @Override
  public int glCreateShader(int type) {
    return ++lastId;
  }

  @Override
  public void glGetShaderiv(int shader, int pname, IntBuffer params) {
    params.put(params.position(), status(pname));
  }

  @Override
  public void glGetProgramiv(int program, int pname, IntBuffer params) {
    params.put(params.position(), status(pname));
  }

  @Override
  public int glGetUniformLocation(int program, String name) {
    return 0;
  }

  @Override
  public int glGetAttribLocation(int program, String name) {
    return 0;
  }

  @Override
  public void glGetIntegerv(int pname, IntBuffer params) {
    int at = params.position();
    switch (pname) {
      case GL_MAX_VIEWPORT_DIMS:
        params.put(at, 4096);
        params.put(at + 1, 4096);
        break;
      case GL_MAX_TEXTURE_SIZE:
      case GL_MAX_CUBE_MAP_TEXTURE_SIZE:
      case GL_MAX_RENDERBUFFER_SIZE:
        params.put(at, 4096);
        break;
      case GL_MAX_TEXTURE_IMAGE_UNITS:
      case GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS:
      case GL_MAX_VERTEX_ATTRIBS:
        params.put(at, 16);
        break;
      case GL_MAX_VERTEX_UNIFORM_VECTORS:
      case GL_MAX_FRAGMENT_UNIFORM_VECTORS:
        params.put(at, 256);
        break;
      default:
        params.put(at, 0);
    }
  }

  @Override
  public String glGetString(int name) {
    switch (name) {
      case GL_VERSION:
        return "OpenGL ES 2.0";
      case GL_SHADING_LANGUAGE_VERSION:
        return "OpenGL ES GLSL ES 1.00";
      case GL_VENDOR:
        return "none";
      case GL_RENDERER:
        return "no-op";
      default:
        return "";
    }
  }

  @Override
  public int glCheckFramebufferStatus(int target) {
    return GL_FRAMEBUFFER_COMPLETE;
  }

  @Override
  public int glGetError() {
    return GL_NO_ERROR;
  }

  @Override
  public void glActiveTexture(int a) {
  }

  @Override
  public void glBindTexture(int a, int b) {
  }

  @Override
  public void glBlendFunc(int a, int b) {
  }

  @Override
  public void glClear(int a) {
  }

  @Override
  public void glClearColor(float a, float b, float c, float d) {
  }

  @Override
  public void glClearDepthf(float a) {
  }

  @Override
  public void glClearStencil(int a) {
  }

  @Override
  public void glColorMask(boolean a, boolean b, boolean c, boolean d) {
  }

  @Override
  public void glCompressedTexImage2D(int a, int b, int c, int d, int e, int f, int g, Buffer h) {
  }

  @Override
  public void glCompressedTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {
  }

  @Override
  public void glCopyTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h) {
  }

  @Override
  public void glCopyTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h) {
  }

  @Override
  public void glCullFace(int a) {
  }

  @Override
  public void glDeleteTextures(int a, IntBuffer b) {
  }

  @Override
  public void glDeleteTexture(int a) {
  }

  @Override
  public void glDepthFunc(int a) {
  }

  @Override
  public void glDepthMask(boolean a) {
  }

  @Override
  public void glDepthRangef(float a, float b) {
  }

  @Override
  public void glDisable(int a) {
  }

  @Override
  public void glDrawArrays(int a, int b, int c) {
  }

  @Override
  public void glDrawElements(int a, int b, int c, Buffer d) {
  }

  @Override
  public void glEnable(int a) {
  }

  @Override
  public void glFinish() {
  }

  @Override
  public void glFlush() {
  }

  @Override
  public void glFrontFace(int a) {
  }

  @Override
  public void glHint(int a, int b) {
  }

  @Override
  public void glLineWidth(float a) {
  }

  @Override
  public void glPixelStorei(int a, int b) {
  }

  @Override
  public void glPolygonOffset(float a, float b) {
  }

  @Override
  public void glReadPixels(int a, int b, int c, int d, int e, int f, Buffer g) {
  }

  @Override
  public void glScissor(int a, int b, int c, int d) {
  }

  @Override
  public void glStencilFunc(int a, int b, int c) {
  }

  @Override
  public void glStencilMask(int a) {
  }

  @Override
  public void glStencilOp(int a, int b, int c) {
  }

  @Override
  public void glTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {
  }

  @Override
  public void glTexParameterf(int a, int b, float c) {
  }

  @Override
  public void glTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) {
  }

  @Override
  public void glViewport(int a, int b, int c, int d) {
  }

  @Override
  public void glAttachShader(int a, int b) {
  }

  @Override
  public void glBindAttribLocation(int a, int b, String c) {
  }

  @Override
  public void glBindBuffer(int a, int b) {
  }

  @Override
  public void glBindFramebuffer(int a, int b) {
  }

  @Override
  public void glBindRenderbuffer(int a, int b) {
  }

  @Override
  public void glBlendColor(float a, float b, float c, float d) {
  }

  @Override
  public void glBlendEquation(int a) {
  }

  @Override
  public void glBlendEquationSeparate(int a, int b) {
  }

  @Override
  public void glBlendFuncSeparate(int a, int b, int c, int d) {
  }

  @Override
  public void glBufferData(int a, int b, Buffer c, int d) {
  }

  @Override
  public void glBufferSubData(int a, int b, int c, Buffer d) {
  }

  @Override
  public void glCompileShader(int a) {
  }

  @Override
  public void glDeleteBuffer(int a) {
  }

  @Override
  public void glDeleteBuffers(int a, IntBuffer b) {
  }

  @Override
  public void glDeleteFramebuffer(int a) {
  }

  @Override
  public void glDeleteFramebuffers(int a, IntBuffer b) {
  }

  @Override
  public void glDeleteProgram(int a) {
  }

  @Override
  public void glDeleteRenderbuffer(int a) {
  }

  @Override
  public void glDeleteRenderbuffers(int a, IntBuffer b) {
  }

  @Override
  public void glDeleteShader(int a) {
  }

  @Override
  public void glDetachShader(int a, int b) {
  }

  @Override
  public void glDisableVertexAttribArray(int a) {
  }

  @Override
  public void glDrawElements(int a, int b, int c, int d) {
  }

  @Override
  public void glEnableVertexAttribArray(int a) {
  }

  @Override
  public void glFramebufferRenderbuffer(int a, int b, int c, int d) {
  }

  @Override
  public void glFramebufferTexture2D(int a, int b, int c, int d, int e) {
  }

  @Override
  public void glGenerateMipmap(int a) {
  }

  @Override
  public String glGetActiveAttrib(int a, int b, IntBuffer c, IntBuffer d) {
    return "";
  }

  @Override
  public String glGetActiveUniform(int a, int b, IntBuffer c, IntBuffer d) {
    return "";
  }

  @Override
  public void glGetAttachedShaders(int a, int b, Buffer c, IntBuffer d) {
  }

  @Override
  public void glGetBooleanv(int a, Buffer b) {
  }

  @Override
  public void glGetBufferParameteriv(int a, int b, IntBuffer c) {
  }

  @Override
  public void glGetFloatv(int a, FloatBuffer b) {
  }

  @Override
  public void glGetFramebufferAttachmentParameteriv(int a, int b, int c, IntBuffer d) {
  }

  @Override
  public String glGetProgramInfoLog(int a) {
    return "";
  }

  @Override
  public void glGetRenderbufferParameteriv(int a, int b, IntBuffer c) {
  }

  @Override
  public String glGetShaderInfoLog(int a) {
    return "";
  }

  @Override
  public void glGetShaderPrecisionFormat(int a, int b, IntBuffer c, IntBuffer d) {
  }

  @Override
  public void glGetTexParameterfv(int a, int b, FloatBuffer c) {
  }

  @Override
  public void glGetTexParameteriv(int a, int b, IntBuffer c) {
  }

  @Override
  public void glGetUniformfv(int a, int b, FloatBuffer c) {
  }

  @Override
  public void glGetUniformiv(int a, int b, IntBuffer c) {
  }

  @Override
  public void glGetVertexAttribfv(int a, int b, FloatBuffer c) {
  }

  @Override
  public void glGetVertexAttribiv(int a, int b, IntBuffer c) {
  }

  @Override
  public void glGetVertexAttribPointerv(int a, int b, Buffer c) {
  }

  @Override
  public boolean glIsBuffer(int a) {
    return false;
  }

  @Override
  public boolean glIsEnabled(int a) {
    return false;
  }

  @Override
  public boolean glIsFramebuffer(int a) {
    return false;
  }

  @Override
  public boolean glIsProgram(int a) {
    return false;
  }

  @Override
  public boolean glIsRenderbuffer(int a) {
    return false;
  }

  @Override
  public boolean glIsShader(int a) {
    return false;
  }

  @Override
  public boolean glIsTexture(int a) {
    return false;
  }

  @Override
  public void glLinkProgram(int a) {
  }

  @Override
  public void glReleaseShaderCompiler() {
  }

  @Override
  public void glRenderbufferStorage(int a, int b, int c, int d) {
  }

  @Override
  public void glSampleCoverage(float a, boolean b) {
  }

  @Override
  public void glShaderBinary(int a, IntBuffer b, int c, Buffer d, int e) {
  }

  @Override
  public void glShaderSource(int a, String b) {
  }

  @Override
  public void glStencilFuncSeparate(int a, int b, int c, int d) {
  }

  @Override
  public void glStencilMaskSeparate(int a, int b) {
  }

  @Override
  public void glStencilOpSeparate(int a, int b, int c, int d) {
  }

  @Override
  public void glTexParameterfv(int a, int b, FloatBuffer c) {
  }

  @Override
  public void glTexParameteri(int a, int b, int c) {
  }

  @Override
  public void glTexParameteriv(int a, int b, IntBuffer c) {
  }

  @Override
  public void glUniform1f(int a, float b) {
  }

  @Override
  public void glUniform1fv(int a, int b, FloatBuffer c) {
  }

  @Override
  public void glUniform1fv(int a, int b, float[] c, int d) {
  }

  @Override
  public void glUniform1i(int a, int b) {
  }

  @Override
  public void glUniform1iv(int a, int b, IntBuffer c) {
  }

  @Override
  public void glUniform1iv(int a, int b, int[] c, int d) {
  }

  @Override
  public void glUniform2f(int a, float b, float c) {
  }

  @Override
  public void glUniform2fv(int a, int b, FloatBuffer c) {
  }

  @Override
  public void glUniform2fv(int a, int b, float[] c, int d) {
  }

  @Override
  public void glUniform2i(int a, int b, int c) {
  }

  @Override
  public void glUniform2iv(int a, int b, IntBuffer c) {
  }

  @Override
  public void glUniform2iv(int a, int b, int[] c, int d) {
  }

  @Override
  public void glUniform3f(int a, float b, float c, float d) {
  }

  @Override
  public void glUniform3fv(int a, int b, FloatBuffer c) {
  }

  @Override
  public void glUniform3fv(int a, int b, float[] c, int d) {
  }

  @Override
  public void glUniform3i(int a, int b, int c, int d) {
  }

  @Override
  public void glUniform3iv(int a, int b, IntBuffer c) {
  }

  @Override
  public void glUniform3iv(int a, int b, int[] c, int d) {
  }

  @Override
  public void glUniform4f(int a, float b, float c, float d, float e) {
  }

  @Override
  public void glUniform4fv(int a, int b, FloatBuffer c) {
  }

  @Override
  public void glUniform4fv(int a, int b, float[] c, int d) {
  }

  @Override
  public void glUniform4i(int a, int b, int c, int d, int e) {
  }

  @Override
  public void glUniform4iv(int a, int b, IntBuffer c) {
  }

  @Override
  public void glUniform4iv(int a, int b, int[] c, int d) {
  }

  @Override
  public void glUniformMatrix2fv(int a, int b, boolean c, FloatBuffer d) {
  }

  @Override
  public void glUniformMatrix2fv(int a, int b, boolean c, float[] d, int e) {
  }

  @Override
  public void glUniformMatrix3fv(int a, int b, boolean c, FloatBuffer d) {
  }

  @Override
  public void glUniformMatrix3fv(int a, int b, boolean c, float[] d, int e) {
  }

  @Override
  public void glUniformMatrix4fv(int a, int b, boolean c, FloatBuffer d) {
  }

  @Override
  public void glUniformMatrix4fv(int a, int b, boolean c, float[] d, int e) {
  }

  @Override
  public void glUseProgram(int a) {
  }

  @Override
  public void glValidateProgram(int a) {
  }

  @Override
  public void glVertexAttrib1f(int a, float b) {
  }

  @Override
  public void glVertexAttrib1fv(int a, FloatBuffer b) {
  }

  @Override
  public void glVertexAttrib2f(int a, float b, float c) {
  }

  @Override
  public void glVertexAttrib2fv(int a, FloatBuffer b) {
  }

  @Override
  public void glVertexAttrib3f(int a, float b, float c, float d) {
  }

  @Override
  public void glVertexAttrib3fv(int a, FloatBuffer b) {
  }

  @Override
  public void glVertexAttrib4f(int a, float b, float c, float d, float e) {
  }

  @Override
  public void glVertexAttrib4fv(int a, FloatBuffer b) {
  }

  @Override
  public void glVertexAttribPointer(int a, int b, int c, boolean d, int e, Buffer f) {
  }

  @Override
  public void glVertexAttribPointer(int a, int b, int c, boolean d, int e, int f) {
  }
}
