package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the game center's sign-in service (accounts.service.example). It keeps the accounts
 * registered in memory, so that login, the account's info, the protection question and password
 * recovery answer from them; and it draws the captcha image. Nothing more.
 *
 * register (ssid, code, password): ssid names the captcha shown, code is what it shows; the new
 * account's number is its uuid. login (uuid, password), logout, userinfo, info (name, sex, work) and
 * protection (question, answer) go by the session (uuid and ssid; code -98 without one). Recovery:
 * question (uuid, ssid of the recovery) -> verify (answer) -> reset (password). Replies: code (1 =
 * OK), msg (URL-encoded); the account's fields uuid, name, sex, job, type, protection, locked.
 */
public final class AccountEndpoints {

	static final String HOST = "accounts.service.example";
	static final Accounts ACCOUNTS = new Accounts();
	private static final String[] WORKS = { "学生", "上班族", "自由职业", "教师", "其他" };
	private static final String[] DIGITS = { "111101101101111", "010110010010111", "111001111100111",
			"111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
			"111101111101111", "111101111001111" };

	private AccountEndpoints() {
	}

	static void register(StubServer.Routes routes) {
		routes.add(HOST + "/captcha.jpg", new Captcha());
		routes.add(HOST + "/register", new Register());
		routes.add(HOST + "/login", new Login());
		routes.add(HOST + "/logout", new Logout());
		routes.add(HOST + "/userinfo", new UserInfo());
		routes.add(HOST + "/info", new Info());
		routes.add(HOST + "/protection", new Protection());
		routes.add(HOST + "/question", new Question());
		routes.add(HOST + "/verify", new Verify());
		routes.add(HOST + "/reset", new Reset());
		routes.add(HOST + "/worklist", new WorkList());
	}

	/** The four digits the captcha image for this ssid shows. */
	public static String captchaCode(String ssid) {
		return String.valueOf(1000 + ((ssid == null ? 0 : ssid.hashCode()) & 0x7fffffff) % 9000);
	}

	static final class Account {
		final String uuid;
		String password;
		String name = "";
		int sex = 1;
		String job = "";
		String question;
		String answer;

		Account(String uuid, String password) {
			this.uuid = uuid;
			this.password = password;
		}
	}

	/** The accounts, their sessions and the recoveries under way. */
	static final class Accounts {
		private final Map<String, Account> accounts = new HashMap<String, Account>();
		private final Map<String, String> sessions = new HashMap<String, String>();
		/** Recovery ssid -> uuid, and the ones whose answer was right. */
		private final Map<String, String> recoveries = new HashMap<String, String>();
		private final List<String> verified = new ArrayList<String>();

		synchronized Account create(String password) {
			Account a = new Account(String.valueOf(100001 + accounts.size()), password);
			accounts.put(a.uuid, a);
			return a;
		}

		synchronized Account find(String uuid) {
			return uuid == null ? null : accounts.get(uuid.trim());
		}

		synchronized String open(Account a) {
			String ssid = UUID.randomUUID().toString();
			sessions.put(ssid, a.uuid);
			return ssid;
		}

		synchronized void close(String ssid) {
			sessions.remove(ssid);
		}

		synchronized Account session(String uuid, String ssid) {
			if (uuid == null || ssid == null || !uuid.equals(sessions.get(ssid))) {
				return null;
			}
			return accounts.get(uuid);
		}
	}

	static Reply ok(Object... more) {
		return GameCenterEndpoints.ok(more);
	}

	static Reply fail(int code, String msg) {
		return GameCenterEndpoints.fail(code, msg);
	}

	static String param(Request request, String name) {
		return GameCenterEndpoints.param(request, name);
	}

	/** The account and a session: code 1, msg, ssid and the account's fields. */
	static Reply account(Account a, String ssid) {
		synchronized (ACCOUNTS) {
			return ok("ssid", ssid, "uuid", a.uuid, "name", a.name, "sex", a.sex, "job", a.job, "type", "普通用户",
					"protection", a.question == null ? 0 : 1, "locked", 0);
		}
	}

	/** The four digits of captchaCode(ssid), dark on light, with two lines through them. */
	static final class Captcha implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			String code = captchaCode(request.param("ssid"));
			int scale = 6;
			int w = 4 * 4 * scale + 2 * scale;
			int h = 7 * scale;
			int[] pixels = new int[w * h];
			for (int i = 0; i < pixels.length; i++) {
				pixels[i] = 0xf0f0e0;
			}
			for (int d = 0; d < 4; d++) {
				String bits = DIGITS[code.charAt(d) - '0'];
				for (int i = 0; i < 15; i++) {
					if (bits.charAt(i) == '1') {
						int x0 = scale + d * 4 * scale + (i % 3) * scale;
						int y0 = scale + (i / 3) * scale;
						for (int y = y0; y < y0 + scale; y++) {
							for (int x = x0; x < x0 + scale; x++) {
								pixels[y * w + x] = 0x203060;
							}
						}
					}
				}
			}
			for (int x = 0; x < w; x++) {
				pixels[(h / 3 + x / 8) % h * w + x] = 0x909090;
				pixels[(2 * h / 3 + h - x / 10) % h * w + x] = 0x909090;
			}
			return Reply.bytes("image/png", Files.png(w, h, pixels));
		}
	}

	static final class Register implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			String ssid = param(request, "ssid");
			if (ssid.length() == 0 || !captchaCode(ssid).equals(param(request, "code"))) {
				return fail(-1, "验证码错误");
			}
			String password = param(request, "password");
			if (password.length() == 0) {
				return fail(-1, "密码不能为空");
			}
			Account a = ACCOUNTS.create(password);
			return account(a, ACCOUNTS.open(a));
		}
	}

	static final class Login implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			Account a = ACCOUNTS.find(request.param("uuid"));
			synchronized (ACCOUNTS) {
				if (a == null || !a.password.equals(request.param("password"))) {
					return fail(-1, "帐号或密码错误");
				}
			}
			return account(a, ACCOUNTS.open(a));
		}
	}

	static final class Logout implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			if (ACCOUNTS.session(request.param("uuid"), request.param("ssid")) != null) {
				ACCOUNTS.close(request.param("ssid"));
			}
			return ok();
		}
	}

	static final class UserInfo implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			Account a = ACCOUNTS.session(request.param("uuid"), request.param("ssid"));
			if (a == null) {
				return fail(-98, "请先登录");
			}
			return account(a, request.param("ssid"));
		}
	}

	/** name (required), sex (1 or 2), work (an id of the work list). */
	static final class Info implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			Account a = ACCOUNTS.session(request.param("uuid"), request.param("ssid"));
			if (a == null) {
				return fail(-98, "请先登录");
			}
			String name = param(request, "name");
			if (name.length() == 0) {
				return fail(-1, "昵称不能为空");
			}
			int work = GameCenterEndpoints.intParam(request, "work", 0);
			synchronized (ACCOUNTS) {
				a.name = name;
				a.sex = GameCenterEndpoints.intParam(request, "sex", 1) == 2 ? 2 : 1;
				a.job = work >= 1 && work <= WORKS.length ? WORKS[work - 1] : "";
			}
			return ok();
		}
	}

	/** Sets the question and answer once; they cannot be changed later. */
	static final class Protection implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			Account a = ACCOUNTS.session(request.param("uuid"), request.param("ssid"));
			if (a == null) {
				return fail(-98, "请先登录");
			}
			String question = param(request, "question");
			String answer = param(request, "answer");
			if (question.length() == 0 || answer.length() == 0) {
				return fail(-1, "问题和答案不能为空");
			}
			synchronized (ACCOUNTS) {
				if (a.question != null) {
					return fail(-1, "密保已设置，不能修改");
				}
				a.question = question;
				a.answer = answer;
			}
			return ok();
		}
	}

	/** Starts a recovery under the ssid sent: the account's question. */
	static final class Question implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			Account a = ACCOUNTS.find(request.param("uuid"));
			String ssid = param(request, "ssid");
			if (a == null) {
				return fail(-1, "帐号不存在");
			}
			synchronized (ACCOUNTS) {
				if (a.question == null) {
					return fail(-1, "该帐号未设置密保");
				}
				if (ssid.length() == 0) {
					return fail(-1, "请求无效");
				}
				ACCOUNTS.recoveries.put(ssid, a.uuid);
				ACCOUNTS.verified.remove(ssid);
				return ok("question", a.question);
			}
		}
	}

	static final class Verify implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			String ssid = param(request, "ssid");
			synchronized (ACCOUNTS) {
				Account a = ACCOUNTS.find(ACCOUNTS.recoveries.get(ssid));
				if (a == null || !a.uuid.equals(param(request, "uuid"))) {
					return fail(-1, "请重新找回密码");
				}
				if (!a.answer.equals(param(request, "answer"))) {
					return fail(-1, "答案错误");
				}
				ACCOUNTS.verified.add(ssid);
				return ok();
			}
		}
	}

	/** The new password, for a recovery whose answer was right; the recovery ends. */
	static final class Reset implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			String ssid = param(request, "ssid");
			String password = param(request, "password");
			synchronized (ACCOUNTS) {
				Account a = ACCOUNTS.find(ACCOUNTS.recoveries.get(ssid));
				if (a == null || !a.uuid.equals(param(request, "uuid")) || !ACCOUNTS.verified.contains(ssid)) {
					return fail(-1, "请先回答密保问题");
				}
				if (password.length() == 0) {
					return fail(-1, "密码不能为空");
				}
				a.password = password;
				ACCOUNTS.recoveries.remove(ssid);
				ACCOUNTS.verified.remove(ssid);
			}
			return ok();
		}
	}

	static final class WorkList implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			List<Json> results = new ArrayList<Json>();
			for (int i = 0; i < WORKS.length; i++) {
				results.add(Json.obj("id", i + 1, "name", WORKS[i]));
			}
			return ok("results", Json.arr(results));
		}
	}
}
